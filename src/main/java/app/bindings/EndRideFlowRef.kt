package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl

/**
 * Suspend callback that ends the ride tracking flow when its screen is dismissed (the
 * coordinator's end step, after its short pause).
 */
class EndRideFlowRef(private val receiver: ElnoViaCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.end()
    }
}
