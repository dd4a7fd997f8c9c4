package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import h4.g_2;

/**
 * Base for bindings that hold one ComposeView and pass 0 to g_2.
 */
public abstract class ComposeOfferBindingBase extends g_2 {

    public final ComposeView composeView;

    public ComposeOfferBindingBase(Object bindingComponent, View root, ComposeView composeView) {
        // The 0 passed here is the same as in the other single compose bases.
        super(root, 0, bindingComponent);
        this.composeView = composeView;
    }
}
