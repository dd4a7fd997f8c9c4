package offers;

import com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment;

/** Injects the offer flow's vehicle list dialog (its view model factory); the fragment component implements it. */
public interface OfferVehicleListInjector {
    void injectOfferVehicleListFragment(OfferVehicleListFragment fragment);
}
