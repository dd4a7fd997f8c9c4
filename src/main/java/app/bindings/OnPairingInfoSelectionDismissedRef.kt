/*
 * Suspending callback that forwards to the pairing coordinator's onPairingInfoSelectionDismissed
 * and resumes when that returns.
 */
package app.bindings

import app.navigation2.PairingCoordinatorImpl

class OnPairingInfoSelectionDismissedRef(private val receiver: PairingCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.onPairingInfoSelectionDismissed()
    }
}
