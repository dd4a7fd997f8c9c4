/*
 * Callback that tells the pairing finalization view model a destination has been selected.
 */
package app.bindings

import pairing.finalization.PairingFinalizationViewModelImpl

internal class DestinationSelectedAction(
    private val receiver: PairingFinalizationViewModelImpl,
) : () -> Unit {
    override fun invoke() {
        receiver.onDestinationSelected()
    }
}
