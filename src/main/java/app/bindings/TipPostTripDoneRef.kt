package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl

/** The post-trip tip screen's dismiss and finish: the ride coordinator moves on to the rating. */
class TipPostTripDoneRef(private val receiver: ElnoViaCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.onTipPostTripDone()
    }
}
