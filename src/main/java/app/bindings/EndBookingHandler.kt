/*
 * Suspending callback with the same behaviour as EndBookingAction: it casts the ride coordinator
 * to RideView and calls end.
 */
package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl

class EndBookingHandler(
    private val receiver: ElnoViaCoordinatorImpl,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val view = receiver as RideView
        view.end()
    }
}
