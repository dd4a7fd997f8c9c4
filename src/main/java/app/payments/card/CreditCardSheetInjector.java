/*
 * Declares the injection entry point that the credit-card actions bottom sheet fragment calls from
 * its attach callbacks.
 */
package app.payments.card;

import com.belronex.passengerapp.presentation.screens.payments.presentation.CreditCardActionsBottomSheetFragment;

public interface CreditCardSheetInjector {
    void injectCreditCardActionsBottomSheet(CreditCardActionsBottomSheetFragment creditCardActionsBottomSheetFragment);
}
