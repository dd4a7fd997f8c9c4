/*
 * Adapts PlaceBookingCoordinator.onOfferScreenDismissed into a suspending no-argument function
 * that forwards each call.
 */
package app.booking.navigation

import app.intent.PlaceBookingCoordinator

class OnOfferScreenDismissedReference(
    private val receiver: PlaceBookingCoordinator,
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.onOfferScreenDismissed()
    }
}
