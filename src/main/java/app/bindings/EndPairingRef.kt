/*
 * No-argument callback that forwards to the pairing coordinator's end.
 */
package app.bindings

import app.navigation2.PairingCoordinatorImpl

class EndPairingRef(private val receiver: PairingCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.end()
    }
}
