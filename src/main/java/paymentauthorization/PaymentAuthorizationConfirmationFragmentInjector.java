package paymentauthorization;

import com.belronex.passengerapp.presentation.screens.booking.paymentauthorization.PaymentAuthorizationConfirmationFragment;

/** Injects the payment authorization confirmation fragment (its view model factory and the flow's view model). */
public interface PaymentAuthorizationConfirmationFragmentInjector {
    void injectPaymentAuthorizationConfirmationFragment(PaymentAuthorizationConfirmationFragment fragment);
}
