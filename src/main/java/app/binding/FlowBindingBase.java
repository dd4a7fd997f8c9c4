package app.binding;

import android.view.View;

import h4.g_2;

/**
 * Base for bindings that expose no view fields.
 */
public abstract class FlowBindingBase extends g_2 {

    public FlowBindingBase(Object bindingComponent, View root) {
        super(root, 0, bindingComponent);
    }

    /**
     * Subclasses implement this with an empty body.
     */
    public abstract void bindViews();
}
