/*
 * Adapts PlaceBookingCoordinator.goToCoupons into a no-argument callback that forwards each call.
 */
package app.booking.navigation

import app.intent.PlaceBookingCoordinator

class GoToCouponsReference(
    private val receiver: PlaceBookingCoordinator,
) : Function0<Unit> {
    override fun invoke() {
        receiver.goToCoupons()
    }
}
