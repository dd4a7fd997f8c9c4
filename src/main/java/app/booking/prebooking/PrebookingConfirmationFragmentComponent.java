/*
 * Declares the injection method PrebookingConfirmationFragmentBase invokes on its component when
 * first attached.
 */
package app.booking.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment;

public interface PrebookingConfirmationFragmentComponent {

    void injectConfirmationFragment(EditPrebookingConfirmationFragment editPrebookingConfirmationFragment);
}
