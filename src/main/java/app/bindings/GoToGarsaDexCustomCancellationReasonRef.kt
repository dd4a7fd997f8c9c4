/*
 * Forwards the nullable string it receives, including null, to
 * goToGarsaDexCustomCancellationReason on the history coordinator.
 */
package app.bindings

import app.history.HistoryCoordinatorImpl

class GoToGarsaDexCustomCancellationReasonRef(private val receiver: HistoryCoordinatorImpl) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        receiver.goToGarsaDexCustomCancellationReason(p1)
    }
}
