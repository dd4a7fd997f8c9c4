package app.binding;

import android.view.View;

/**
 * Base for plain view bindings with no extra fields.
 */
public abstract class AbstractViewBinding
        extends h4.g_2 {
    public AbstractViewBinding(Object obj, View view) {
        super(view, 0, obj);
    }
}
