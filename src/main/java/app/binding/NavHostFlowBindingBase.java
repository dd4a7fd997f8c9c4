package app.binding;

import android.view.View;


/**
 * Base for nav host bindings that keep no view fields.
 */
public abstract class NavHostFlowBindingBase extends androidx.databinding.ViewDataBinding {

    public NavHostFlowBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    /** The flow's view model, set by the activity (the layout binds nothing from it). */
    private com.belronex.passengerapp.presentation.base.FlowViewModel viewModel;

    public com.belronex.passengerapp.presentation.base.FlowViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(com.belronex.passengerapp.presentation.base.FlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Subclasses implement this with an empty body.
     */
    public abstract void bindViews();
}
