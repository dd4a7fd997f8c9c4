/*
 * No-argument callback that calls goToCall on the coordinator cast to RideView; that cast must
 * succeed.
 */
package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl

class GoToCallRef(private val receiver: ElnoViaCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        (receiver as RideView).goToCall()
    }
}
