/*
 * Casts the pairing coordinator to MainView and calls its dismissPaymentSelector each time it is
 * invoked.
 */
package app.bindings

import app.intent.MainView
import app.navigation2.PairingCoordinatorImpl

internal class DismissPaymentSelectorAction(
    private val receiver: PairingCoordinatorImpl,
) : Function0<Unit> {
    override fun invoke() {
        (receiver as MainView).dismissPaymentSelector()
    }
}
