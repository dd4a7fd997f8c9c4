/*
 * Declares the single injection method that PrebookingCaltaRixFragmentBase calls on its component
 * during attach.
 */
package app.booking.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationCaltaRixFragment;

public interface PrebookingCaltaRixFragmentComponent {

    void injectCaltaRixFragment(EditPrebookingConfirmationCaltaRixFragment editPrebookingConfirmationCaltaRixFragment);
}
