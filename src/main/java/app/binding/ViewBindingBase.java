package app.binding;

import android.view.View;

import h4.g_2;

/**
 * Base whose constructor takes the root first and the component second.
 */
public abstract class ViewBindingBase extends g_2 {

    public ViewBindingBase(View root, Object bindingComponent) {
        super(root, 0, bindingComponent);
    }

    /**
     * Subclasses implement this with an empty body.
     */
    public abstract void bindViews();
}
