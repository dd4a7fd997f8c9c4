package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

/**
 * Base for bindings whose layout holds a FragmentContainerView, with a hook for child bindings.
 */
public abstract class AbstractFragmentContainerBinding
        extends androidx.databinding.ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    public AbstractFragmentContainerBinding(Object obj, View view, FragmentContainerView fragmentContainerView) {
        super(obj, view, 0);
        this.fragmentContainer = fragmentContainerView;
    }

    public abstract void executeChildBindings();

    /** The screen's view model, as the activity sets it; the container's layout binds nothing from it. */
    protected Object mViewModel;

    public Object getViewModel() {
        return mViewModel;
    }

    public void setViewModel(Object viewModel) {
        mViewModel = viewModel;
    }
}
