/*
 * A suspend no-argument callback that forwards to updateElnoViaStep() on the bound
 * ElnoViaCoordinatorImpl.
 */
package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl

class UpdateElnoViaStepRef3(private val receiver: ElnoViaCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.updateElnoViaStep()
    }
}
