/*
 * Exposes HistoryCoordinatorImpl.end() as a Function0 bound to one coordinator instance.
 */
package app.bindings

import app.history.HistoryCoordinatorImpl

class EndRef4(private val receiver: HistoryCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.end()
    }
}
