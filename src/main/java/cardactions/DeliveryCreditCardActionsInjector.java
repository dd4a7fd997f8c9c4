package cardactions;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.DeliveryCreditCardActionsBottomSheetFragment;

/** Injects the delivery flow's credit card actions sheet (its view model factory); the fragment component implements it. */
public interface DeliveryCreditCardActionsInjector {
    void injectDeliveryCreditCardActionsSheet(DeliveryCreditCardActionsBottomSheetFragment fragment);
}
