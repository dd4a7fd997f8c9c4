package cardactions;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment;

/** Injects the offer flow's credit card actions sheet (its view model factory); the fragment component implements it. */
public interface OfferCreditCardActionsInjector {
    void injectOfferCreditCardActionsSheet(OfferCreditCardActionsBottomSheetFragment fragment);
}
