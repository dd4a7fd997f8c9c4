package app.paymentauthorization;

import com.belronex.passengerapp.presentation.screens.paymentauthorization.DeliveryPaymentAuthorizationFragment;

/** Injects the delivery order's payment authorization dialog (its view model factory). */
public interface DeliveryPaymentAuthorizationFragmentInjector {
    void injectDeliveryPaymentAuthorizationFragment(DeliveryPaymentAuthorizationFragment fragment);
}
