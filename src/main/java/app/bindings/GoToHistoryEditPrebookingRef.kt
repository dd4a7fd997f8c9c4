/*
 * A Function0 bound to one history coordinator; each invocation makes a single call on it, with no
 * argument and no result.
 */
package app.bindings

import app.history.HistoryCoordinatorImpl

class GoToHistoryEditPrebookingRef(private val receiver: HistoryCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        // The coordinator's member that opens nav_graph_history_action_history_edit_prebooking.
        receiver.showDestinationEdit()
    }
}
