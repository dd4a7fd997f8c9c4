package app.booking.navigation

import app.intent.BookingView

/**
 * Suspend callback run once a prebooking update has succeeded.
 */
class OnPreBookingUpdateSucceededReference(
    private val receiver: BookingView,
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.onPreBookingUpdateSucceeded()
    }
}
