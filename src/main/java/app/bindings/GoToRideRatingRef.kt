/*
 * A no-argument callback that calls goToRideRating() on the bound ElnoViaCoordinatorImpl.
 */
package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl

class GoToRideRatingRef(private val receiver: ElnoViaCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.goToRideRating()
    }
}
