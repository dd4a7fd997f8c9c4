package cardactions

import app.addresses.ui.AbstractAddressSearchViewModel
import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.PairingCreditCardActionsBottomSheetFragment

/** The Hilt base of the pairing flow's credit card actions sheet ([PairingCreditCardActionsInjector]). */
abstract class PairingCardActionsBase<T : AbstractAddressSearchViewModel>(viewModelClass: Class<T>) :
    CreditCardActionsSheetBase<T>(viewModelClass) {

    override fun inject(component: Any) {
        (component as PairingCreditCardActionsInjector).injectPairingCreditCardActionsSheet(this as PairingCreditCardActionsBottomSheetFragment)
    }
}
