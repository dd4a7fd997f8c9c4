/*
 * Adapts PlaceBookingCoordinator.onPreBookingUpdateSucceeded into a suspending no-argument
 * function that forwards each call to the coordinator it wraps.
 */
package app.booking.navigation

import app.intent.BookingView
import app.intent.PlaceBookingCoordinator

class OnPreBookingUpdateSucceededReference(
    private val receiver: PlaceBookingCoordinator,
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.onPreBookingUpdateSucceeded()
    }
}
