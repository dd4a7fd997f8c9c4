/*
 * Declares the injection method PrebookingDateFragmentBase invokes on its component when first
 * attached.
 */
package app.booking.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationDateFragment;

public interface PrebookingDateFragmentComponent {

    void injectDateFragment(EditPrebookingConfirmationDateFragment editPrebookingConfirmationDateFragment);
}
