package app.binding;

import android.view.View;

import app.addresssearch.AddressViewModel;
import com.belronex.passengerapp.presentation.base.LoadingStateProvider;

/**
 * Base for the generic error layout; it tracks one observable, hence the 1 passed to the
 * superclass.
 */
public abstract class GenericErrorBinding2 extends h4.g_2 {

    public GenericErrorBinding2(Object _bindingComponent, View _root) {
        super(_root, 1, _bindingComponent);
    }

    public abstract void setViewModel(@androidx.annotation.Nullable AddressViewModel viewModel);

    @androidx.annotation.Nullable
    public LoadingStateProvider mViewModel;
}
