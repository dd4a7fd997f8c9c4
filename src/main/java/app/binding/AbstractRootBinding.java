package app.binding;

import android.view.View;

/**
 * Base for root bindings that add a child-binding hook.
 */
public abstract class AbstractRootBinding
        extends h4.g_2 {
    public AbstractRootBinding(Object obj, View view) {
        super(view, 0, obj);
    }

    public abstract void executeChildBindings();
}
