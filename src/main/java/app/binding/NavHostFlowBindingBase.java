package app.binding;

import android.view.View;

import h4.g_2;

/**
 * Base for nav host bindings that keep no view fields.
 */
public abstract class NavHostFlowBindingBase extends g_2 {

    public NavHostFlowBindingBase(Object bindingComponent, View root) {
        super(root, 0, bindingComponent);
    }

    /**
     * Subclasses implement this with an empty body.
     */
    public abstract void bindViews();
}
