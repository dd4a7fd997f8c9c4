/*
 * Callback that reports the CaltaRix dismissal to the history coordinator.
 */
package app.bindings

import app.history.HistoryCoordinatorImpl

class CaltaRixDismissAction(
    private val receiver: HistoryCoordinatorImpl,
) : () -> Unit {
    override fun invoke(): Unit = receiver.onCaltaRixDismissed()
}
