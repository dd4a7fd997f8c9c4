/*
 * Accepts the root before the binding component, reversing ViewDataBinding's order, observes no
 * local fields, and requires bindViews.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBindingBase extends ViewDataBinding {

    public SingleViewBindingBase(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public abstract void bindViews();
}
