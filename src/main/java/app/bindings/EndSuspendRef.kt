/*
 * A suspend no-argument callback that calls end() on the bound ElnoViaCoordinatorImpl.
 */
package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl

class EndSuspendRef(private val receiver: ElnoViaCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.end()
    }
}
