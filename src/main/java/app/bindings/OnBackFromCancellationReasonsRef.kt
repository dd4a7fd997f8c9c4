/*
 * A suspend no-argument callback that forwards to onBackFromCancellationReasons() on the bound
 * history coordinator.
 */
package app.bindings

import app.history.HistoryCoordinatorImpl

class OnBackFromCancellationReasonsRef(private val receiver: HistoryCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.onBackFromCancellationReasons()
    }
}
