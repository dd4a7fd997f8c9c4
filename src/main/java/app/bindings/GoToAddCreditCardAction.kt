/*
 * Casts the pairing coordinator to MainView and calls goToAddCreditCard on every invocation.
 */
package app.bindings

import app.intent.MainView
import app.navigation2.PairingCoordinatorImpl

internal class GoToAddCreditCardAction(
    private val receiver: PairingCoordinatorImpl,
) : Function0<Unit> {
    override fun invoke() {
        (receiver as MainView).goToAddCreditCard()
    }
}
