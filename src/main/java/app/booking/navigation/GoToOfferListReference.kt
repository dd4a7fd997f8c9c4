/*
 * Adapts PlaceBookingCoordinator.goToOfferList into a one-argument callback, passing its String
 * argument through unchanged.
 */
package app.booking.navigation

import app.intent.PlaceBookingCoordinator

class GoToOfferListReference(
    private val receiver: PlaceBookingCoordinator,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.goToOfferList(p1)
    }
}
