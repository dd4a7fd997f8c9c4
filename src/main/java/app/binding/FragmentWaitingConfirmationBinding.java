package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the waiting confirmation layout (fragment_waiting_confirmation): a root with one
 * compose view and no variables.
 */
public abstract class FragmentWaitingConfirmationBinding extends ViewDataBinding {

    protected FragmentWaitingConfirmationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
