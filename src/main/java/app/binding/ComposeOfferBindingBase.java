package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that hold one ComposeView and pass 0 to ViewDataBinding.
 */
public abstract class ComposeOfferBindingBase extends ViewDataBinding {

    public final ComposeView composeView;

    public ComposeOfferBindingBase(Object bindingComponent, View root, ComposeView composeView) {
        // The 0 passed here is the same as in the other single compose bases.
        super(bindingComponent, root, 0);
        this.composeView = composeView;
    }
}
