/*
 * Callback that passes an optional custom cancellation reason to the ride coordinator's
 * driver-details route, forwarding null unchanged.
 */
package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl

class CustomCancellationReasonAction(
    private val receiver: ElnoViaCoordinatorImpl,
) : (String?) -> Unit {
    /**
     * The inline cast to RideView throws ClassCastException if the coordinator does not implement
     * that interface.
     */
    override fun invoke(arg: String?): Unit = (receiver as RideView).goToDriverDetailsCustomCancellationReason(arg)
}
