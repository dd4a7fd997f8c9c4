/*
 * Abstract binding for the empty-list layout: it has one LiveData observer slot and a view model
 * field typed as LoadingStateProvider, which the subclass's setViewModel assigns.
 */
package app.binding;

import android.view.View;

import app.addresssearch.AddressViewModel;
import com.belronex.passengerapp.presentation.base.LoadingStateProvider;

public abstract class LayoutAddressListEmptyBinding extends androidx.databinding.ViewDataBinding {

    public LayoutAddressListEmptyBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }

    public abstract void setViewModel(@androidx.annotation.Nullable AddressViewModel viewModel);

    @androidx.annotation.Nullable
    public LoadingStateProvider mViewModel;
}
