/*
 * Suspending callback that ends the booking through the ride coordinator, treated as a RideView.
 */
package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl

class EndBookingAction(
    private val receiver: ElnoViaCoordinatorImpl,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The coordinator must implement RideView, or this cast throws ClassCastException.
        val view = receiver as RideView
        view.end()
    }
}
