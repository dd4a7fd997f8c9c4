/*
 * A no-argument callback that calls goToDriverDetails() on the bound ElnoViaCoordinatorImpl.
 */
package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl

class GoToDriverDetailsRef(private val receiver: ElnoViaCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.goToDriverDetails()
    }
}
