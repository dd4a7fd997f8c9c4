package app.factory

import com.belronex.passengerapp.presentation.screens.payments.ManagePaymentMethodsFlowAddCardFragment

/** The fragment component's injection of the payment methods flow's card form. */
interface ManagePaymentMethodsAddCardInjector {
    fun injectManagePaymentMethodsFlowAddCardFragment(fragment: ManagePaymentMethodsFlowAddCardFragment)
}
