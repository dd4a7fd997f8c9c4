package app.factory

import com.belronex.passengerapp.presentation.screens.payments.AddCardFlowAddCardFragment

/** The fragment component's injection of the add card screen's card form (the booking screen's "Add card"). */
interface AddCardFlowAddCardInjector {
    fun injectAddCardFlowAddCardFragment(fragment: AddCardFlowAddCardFragment)
}
