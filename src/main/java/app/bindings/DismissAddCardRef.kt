package app.bindings

import payments.PaymentMethodsNavigator

/** The card form's close (toolbar back): leaves the form for the payment methods list. */
class DismissAddCardRef(private val navigator: PaymentMethodsNavigator) : () -> Unit {
    override fun invoke() {
        navigator.onAddCardDismissed()
    }
}
