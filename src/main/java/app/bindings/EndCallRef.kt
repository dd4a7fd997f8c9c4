/*
 * Suspending no-argument callback that casts the coordinator to RideView and calls its end.
 */
package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl

class EndCallRef(private val receiver: ElnoViaCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as RideView).end()
    }
}
