/*
 * No-argument callback that casts the coordinator to RideView and calls goToSetTip.
 */
package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl

class GoToSetTipRef(private val receiver: ElnoViaCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        (receiver as RideView).goToSetTip()
    }
}
