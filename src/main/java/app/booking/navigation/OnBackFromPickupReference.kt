/*
 * Adapts BookingView.onBackFromPickup into a suspending no-argument function that forwards each
 * call.
 */
package app.booking.navigation

import app.intent.BookingView

class OnBackFromPickupReference(
    private val receiver: BookingView,
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.onBackFromPickup()
    }
}
