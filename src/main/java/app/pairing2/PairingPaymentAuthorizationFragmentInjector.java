package app.pairing2;

import com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment;

/** Injects the pairing's payment authorization dialog (its view model factory). */
public interface PairingPaymentAuthorizationFragmentInjector {
    void injectPairingPaymentAuthorizationFragment(PairingPaymentAuthorizationFragment fragment);
}
