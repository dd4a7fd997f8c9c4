package app.binding;

import android.view.View;

import androidx.lifecycle.ViewModel;

/**
 * Base for nav host bindings that keep no view fields.
 */
public abstract class NavHostBindingBase extends androidx.databinding.ViewDataBinding {

    /** The flow's view model (the layout binds nothing to it; kept for the activity). */
    private ViewModel viewModel;

    public NavHostBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    /**
     * Subclasses implement this with an empty body.
     */
    public abstract void bindViews();

    public ViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
