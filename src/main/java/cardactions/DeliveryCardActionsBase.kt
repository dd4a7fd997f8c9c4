/*
 * Supplies the delivery sheet's inject step, which CreditCardActionsSheetBase calls once from
 * onAttach.
 */
package cardactions

import app.addresses.ui.AbstractAddressSearchViewModel
import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.DeliveryCreditCardActionsBottomSheetFragment

/** The Hilt base of the delivery flow's credit card actions sheet ([DeliveryCreditCardActionsInjector]). */
abstract class DeliveryCardActionsBase<T : AbstractAddressSearchViewModel>(viewModelClass: Class<T>) :
    CreditCardActionsSheetBase<T>(viewModelClass) {

    /**
     * Both casts succeed only when the component implements the injector and this is a
     * DeliveryCreditCardActionsBottomSheetFragment.
     */
    override fun inject(component: Any) {
        (component as DeliveryCreditCardActionsInjector).injectDeliveryCreditCardActionsSheet(this as DeliveryCreditCardActionsBottomSheetFragment)
    }
}
