/*
 * Takes the root first, passes zero observed local fields to ViewDataBinding, and leaves bindViews
 * to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {

    public ViewBindingBase(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public abstract void bindViews();
}
