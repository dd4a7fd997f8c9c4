/*
 * Forwards a date dismissal to the history coordinator's onDateDismissed, with no arguments and no
 * result.
 */
package app.bindings

import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl

internal class DateDismissedCoAction(
    private val receiver: HistoryCoordinatorImpl,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onDateDismissed()
    }
}
