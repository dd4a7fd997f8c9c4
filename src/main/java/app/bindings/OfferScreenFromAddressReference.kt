package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

/**
 * Suspending: the address search opened from the offer goes back to the offer screen.
 */
class OfferScreenFromAddressReference(
    private val receiver: PlaceBookingCoordinatorImpl,
) : suspend () -> Unit {
    override suspend fun invoke() = receiver.goToOfferScreenFromAddress()
}
