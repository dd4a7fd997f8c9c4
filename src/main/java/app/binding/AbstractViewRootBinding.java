package app.binding;

import android.view.View;

/**
 * Base for view bindings that add a child-binding hook.
 */
public abstract class AbstractViewRootBinding
        extends androidx.databinding.ViewDataBinding {
    public AbstractViewRootBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    public abstract void executeChildBindings();

    /** The screen's view model, as the activity sets it; the root-only layouts bind nothing from it. */
    protected Object mViewModel;

    public Object getViewModel() {
        return mViewModel;
    }

    public void setViewModel(Object viewModel) {
        mViewModel = viewModel;
    }
}
