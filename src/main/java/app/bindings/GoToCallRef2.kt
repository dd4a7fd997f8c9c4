/*
 * Wraps goToCall() on the bound ElnoViaCoordinatorImpl as a plain no-argument callback.
 */
package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl

class GoToCallRef2(private val receiver: ElnoViaCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.goToCall()
    }
}
