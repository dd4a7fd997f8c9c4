/*
 * Suspending no-argument callback that forwards to the booking coordinator's
 * goToOfferScreenFromAddress.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

class GoToOfferScreenFromAddressRef(private val receiver: PlaceBookingCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.goToOfferScreenFromAddress()
    }
}
