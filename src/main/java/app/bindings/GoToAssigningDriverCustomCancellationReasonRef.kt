package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl

/**
 * Opens the assigning-driver custom cancellation reason for the booking id through the ride
 * coordinator (the reason list's OTHER option).
 */
class GoToAssigningDriverCustomCancellationReasonRef(private val receiver: ElnoViaCoordinatorImpl) :
    Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        receiver.goToAssigningDriverCustomCancellationReason(p1)
    }
}
