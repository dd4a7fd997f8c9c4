/*
 * No-argument callback that calls onCallDismissed on the coordinator cast to RideView.
 */
package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl

class OnCallDismissedRef(private val receiver: ElnoViaCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        (receiver as RideView).onCallDismissed()
    }
}
