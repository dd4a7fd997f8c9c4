package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;


/**
 * Base for bindings that hold one ComposeView and pass 0 local fields to ViewDataBinding.
 */
public abstract class ComposeConfirmationBindingBase extends androidx.databinding.ViewDataBinding {

    public final ComposeView composeView;

    public ComposeConfirmationBindingBase(Object bindingComponent, View root, ComposeView composeView) {
        // The same 0 is passed by each of the single compose bases.
        super(bindingComponent, root, 0);
        this.composeView = composeView;
    }
}
