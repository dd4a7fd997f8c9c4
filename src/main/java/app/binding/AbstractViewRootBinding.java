package app.binding;

import android.view.View;

/**
 * Base for view bindings that add a child-binding hook.
 */
public abstract class AbstractViewRootBinding
        extends h4.g_2 {
    public AbstractViewRootBinding(View view, Object obj) {
        super(view, 0, obj);
    }

    public abstract void executeChildBindings();
}
