package app.pickup;

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment;

/**
 * Injects the pickup sheet's fields (its view model factory, the favourite actions view model);
 * the fragment component implements it.
 */
public interface PickupAddressFragmentInjector {
    void injectPickupAddressFragment(PickupAddressFragment fragment);
}
