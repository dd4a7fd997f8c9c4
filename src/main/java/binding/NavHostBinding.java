package binding;

import android.view.View;

/**
 * Binding of the add-favourite flow's layout (a nav host): it holds the flow's view model, which the layout binds
 * to no view.
 */
public abstract class NavHostBinding extends androidx.databinding.ViewDataBinding {

    protected app.favourite.BaseFavouriteViewModel mViewModel;

    public NavHostBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public app.favourite.BaseFavouriteViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(app.favourite.BaseFavouriteViewModel viewModel);
}
