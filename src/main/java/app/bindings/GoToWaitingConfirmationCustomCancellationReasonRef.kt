/*
 * Passes a nullable string, null included, to goToWaitingConfirmationCustomCancellationReason on
 * the coordinator cast to RideView.
 */
package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl

class GoToWaitingConfirmationCustomCancellationReasonRef(private val receiver: ElnoViaCoordinatorImpl) :
    Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        (receiver as RideView).goToWaitingConfirmationCustomCancellationReason(p1)
    }
}
