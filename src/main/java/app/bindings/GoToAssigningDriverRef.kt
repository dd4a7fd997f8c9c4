package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl

/**
 * Callback of the pending ride screen that moves ride tracking on to the assigning driver step.
 */
class GoToAssigningDriverRef(private val receiver: ElnoViaCoordinatorImpl) : () -> Unit {
    override fun invoke() {
        receiver.goToAssigningDriver()
    }
}
