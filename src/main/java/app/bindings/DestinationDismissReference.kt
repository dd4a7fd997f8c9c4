/*
 * A no-argument function that forwards each call to the pairing coordinator's
 * onDestinationDismissed.
 */
package app.bindings

import app.navigation2.PairingCoordinatorImpl

internal class DestinationDismissReference(
    private val receiver: PairingCoordinatorImpl,
) : Function0<Unit> {
    override operator fun invoke(): Unit = receiver.onDestinationDismissed()
}
