package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl

/**
 * Suspend callback of the assigning driver screen that ends the booking's tracking through the
 * ride coordinator.
 */
class EndBookingRef(private val receiver: ElnoViaCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.end()
    }
}
