/*
 * Adapts AddCardNavigator.onCreditCardActionsDismissed into a no-argument callback that forwards
 * each call.
 */
package app.booking.navigation

import cards.AddCardNavigator

class AddCardOnCreditCardActionsDismissedReference(
    private val receiver: AddCardNavigator,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onCreditCardActionsDismissed()
    }
}
