package app.bindings

import app.history.HistoryCoordinatorImpl

/**
 * Binds goToHistoryEditPrebooking as a no-argument callback.
 */
class GoToHistoryEditPrebookingRef(private val receiver: HistoryCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.goToHistoryEditPrebooking()
    }
}
