package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that hold one ComposeView and pass 0 to ViewDataBinding.
 */
public abstract class ComposePendingRideBindingBase extends ViewDataBinding {

    public final ComposeView composeView;

    public ComposePendingRideBindingBase(Object bindingComponent, View root, ComposeView composeView) {
        // The same 0 is passed by each of the single compose bases.
        super(bindingComponent, root, 0);
        this.composeView = composeView;
    }
}
