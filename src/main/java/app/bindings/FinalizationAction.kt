/*
 * Casts the pairing coordinator to MainView and calls goToFinalization, taking no argument.
 */
package app.bindings

import app.intent.MainView
import app.navigation2.PairingCoordinatorImpl

internal class FinalizationAction(
    private val receiver: PairingCoordinatorImpl,
) : Function0<Unit> {
    override fun invoke() {
        (receiver as MainView).goToFinalization()
    }
}
