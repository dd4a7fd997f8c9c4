package app.booking.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationVehicleListFragment;

/** Injects the edit-prebooking screen's vehicle list dialog (its view model factory); the fragment component implements it. */
public interface PrebookingVehicleListInjector {
    void injectEditPrebookingVehicleListFragment(EditPrebookingConfirmationVehicleListFragment fragment);
}
