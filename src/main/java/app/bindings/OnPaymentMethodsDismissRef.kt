/*
 * Calls onPaymentMethodsDismiss on the router, which must also be an AddCardNavigator.
 */
package app.bindings

import app.addcard.AddCardNavigator
import app.addcard.AddCardRouter

class OnPaymentMethodsDismissRef(private val receiver: AddCardRouter) : Function0<Unit> {
    override fun invoke() {
        (receiver as AddCardNavigator).onPaymentMethodsDismiss()
    }
}
