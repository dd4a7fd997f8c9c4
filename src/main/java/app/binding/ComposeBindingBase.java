package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the bindings of a layout that holds one ComposeView (the driver-details screen):
 * the screen sets its compose content on {@link #composeView}.
 */
public abstract class ComposeBindingBase extends ViewDataBinding {

    public final ComposeView composeView;

    public ComposeBindingBase(Object bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, 0);
        this.composeView = composeView;
    }
}
