/*
 * Adapts PlaceBookingCoordinator.goToPaymentAuthorization into a two-argument callback, passing
 * both String arguments through in the same order.
 */
package app.booking.navigation

import app.intent.PlaceBookingCoordinator

class GoToPaymentAuthorizationReference(
    private val receiver: PlaceBookingCoordinator,
) : Function2<String, String, Unit> {
    override fun invoke(
        p1: String,
        p2: String,
    ) {
        receiver.goToPaymentAuthorization(p1, p2)
    }
}
