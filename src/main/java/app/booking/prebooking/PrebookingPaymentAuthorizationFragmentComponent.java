/*
 * Declares the single injection method that PrebookingPaymentAuthorizationFragmentBase calls on
 * its component during attach.
 */
package app.booking.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.PrebookingPaymentAuthorizationFragment;

public interface PrebookingPaymentAuthorizationFragmentComponent {

    void injectPaymentAuthorizationFragment(PrebookingPaymentAuthorizationFragment prebookingPaymentAuthorizationFragment);
}
