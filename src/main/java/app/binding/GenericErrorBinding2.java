/*
 * Abstract binding for the generic error layout: it has one LiveData observer slot and a view
 * model field read through the LoadingStateProvider type, which the subclass's setViewModel
 * assigns.
 */
package app.binding;

import android.view.View;

import app.addresssearch.AddressViewModel;
import com.belronex.passengerapp.presentation.base.LoadingStateProvider;

public abstract class GenericErrorBinding2 extends androidx.databinding.ViewDataBinding {

    public GenericErrorBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }

    public abstract void setViewModel(@androidx.annotation.Nullable AddressViewModel viewModel);

    @androidx.annotation.Nullable
    public LoadingStateProvider mViewModel;
}
