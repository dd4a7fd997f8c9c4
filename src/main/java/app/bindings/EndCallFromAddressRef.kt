/*
 * Suspending callback that ends the ride view; the coordinator must also implement RideView.
 */
package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl

class EndCallFromAddressRef(private val receiver: ElnoViaCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as RideView).end()
    }
}
