/*
 * Registers no observed local fields with ViewDataBinding and makes each subclass supply
 * bindViews.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FlowBindingBase extends ViewDataBinding {

    public FlowBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void bindViews();
}
