/*
 * Adapts end() on the bound history coordinator into a plain no-argument callback.
 */
package app.bindings

import app.history.HistoryCoordinatorImpl

class EndRef3(private val receiver: HistoryCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.end()
    }
}
