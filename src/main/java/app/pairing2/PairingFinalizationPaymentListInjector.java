package app.pairing2;

import com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment;

/** Injects the pairing finalization's payment method list sheet (FragmentCImpl). */
public interface PairingFinalizationPaymentListInjector {
  void injectPairingFinalizationPaymentMethodListBottomSheetFragment(PairingFinalizationPaymentMethodListBottomSheetFragment fragment);
}
