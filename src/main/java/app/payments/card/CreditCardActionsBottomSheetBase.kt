package app.payments.card

import androidx.lifecycle.ViewModelStore
import app.addresses.ui.AbstractAddressSearchViewModel
import cardactions.CreditCardActionsSheetBase
import com.belronex.passengerapp.presentation.screens.payments.presentation.CreditCardActionsBottomSheetFragment

/**
 * The Hilt base of the payment methods screen's card actions sheet ([CreditCardSheetInjector]), on the flows'
 * shared card actions base; the sheet picks its view model store through [viewModelStore4].
 */
abstract class CreditCardActionsBottomSheetBase<T : AbstractAddressSearchViewModel>(viewModelClass: Class<T>) :
    CreditCardActionsSheetBase<T>(viewModelClass) {

    /** The store the sheet's view model lives in; the sheet's own by default. */
    open val viewModelStore4: ViewModelStore get() = viewModelStore

    override fun viewModelStoreSource(): ViewModelStore = viewModelStore4

    override fun inject(component: Any) {
        (component as CreditCardSheetInjector).injectCreditCardActionsBottomSheet(this as CreditCardActionsBottomSheetFragment)
    }
}
