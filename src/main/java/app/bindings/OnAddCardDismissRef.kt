package app.bindings

import payments.PaymentMethodsNavigator

/** The card form's success: the card is stored, back to the payment methods list (which loads it). */
class OnAddCardDismissRef(private val navigator: PaymentMethodsNavigator) : () -> Unit {
    override fun invoke() {
        navigator.onAddCardDismissed()
    }
}
