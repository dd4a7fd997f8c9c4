/*
 * Stores the one ComposeView a fragment layout exposes in a final field and passes 0 to
 * ViewDataBinding, so no local fields are observed.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;

public abstract class ComposeFragmentBindingBase extends ViewDataBinding {

    public final ComposeView composeView;

    public ComposeFragmentBindingBase(Object bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, 0);
        this.composeView = composeView;
    }
}
