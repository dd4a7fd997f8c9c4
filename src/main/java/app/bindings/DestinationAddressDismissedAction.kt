/*
 * No-argument callback that reports a dismissed destination address straight to the history
 * coordinator.
 */
package app.bindings

import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl

internal class DestinationAddressDismissedAction(
    private val receiver: HistoryCoordinatorImpl,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onDestinationAddressDismissed()
    }
}
