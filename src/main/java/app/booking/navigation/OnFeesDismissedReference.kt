/*
 * Adapts HistoryCoordinator.onFeesDismissed into a no-argument callback that forwards each call.
 */
package app.booking.navigation

import app.history.HistoryCoordinator

class OnFeesDismissedReference(
    private val receiver: HistoryCoordinator,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onFeesDismissed()
    }
}
