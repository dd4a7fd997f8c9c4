/*
 * Zero-argument callback that opens the add-card screen by treating its router as an
 * AddCardNavigator.
 */
package app.bindings

import payment.AddCardNavigator
import payment.AddCardRouter

public class AddCardAction(
    private val receiver: AddCardRouter,
) : () -> Unit {
    override fun invoke() {
        // The router must also implement AddCardNavigator, or this cast throws ClassCastException
        // when the callback runs, not when it is built.
        val navigator = receiver as AddCardNavigator
        navigator.goToAddCard()
    }
}
