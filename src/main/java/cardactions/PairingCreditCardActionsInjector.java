package cardactions;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.PairingCreditCardActionsBottomSheetFragment;

/** Injects the pairing flow's credit card actions sheet (its view model factory); the fragment component implements it. */
public interface PairingCreditCardActionsInjector {
    void injectPairingCreditCardActionsSheet(PairingCreditCardActionsBottomSheetFragment fragment);
}
