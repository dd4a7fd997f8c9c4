package app.bindings

import app.history.HistoryCoordinatorImpl

/**
 * Adapts the coordinator method to a no-argument callback so it can be passed as a listener.
 */
class OnViaAddressDismissedRef(private val receiver: HistoryCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.onViaAddressDismissed()
    }
}
