package cardactions

import app.addresses.ui.AbstractAddressSearchViewModel
import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment

/** The Hilt base of the offer flow's credit card actions sheet ([OfferCreditCardActionsInjector]). */
abstract class OfferCardActionsBase<T : AbstractAddressSearchViewModel>(viewModelClass: Class<T>) :
    CreditCardActionsSheetBase<T>(viewModelClass) {

    override fun inject(component: Any) {
        (component as OfferCreditCardActionsInjector).injectOfferCreditCardActionsSheet(this as OfferCreditCardActionsBottomSheetFragment)
    }
}
