/*
 * Suspending callback that opens driver cancellation reasons for an optional string through the
 * ride coordinator.
 */
package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl

internal class DriverCancellationReasonsAction(
    private val receiver: ElnoViaCoordinatorImpl,
) : suspend (String?) -> Unit {
    override suspend fun invoke(it: String?) {
        // The coordinator must implement RideView, or this cast throws ClassCastException; a null
        // argument is forwarded as is.
        val view = receiver as RideView
        view.goToDriverDetailsCancellationReasons(it)
    }
}
