package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl

/**
 * Suspend callback of the driver-not-found screen run once the passenger has confirmed a new ride
 * time: the ride coordinator leaves the screen as its end step does.
 */
class ConfirmReschedulingRef(private val receiver: ElnoViaCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.awaitSearch()
    }
}
