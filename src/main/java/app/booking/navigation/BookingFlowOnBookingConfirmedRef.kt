package app.booking.navigation

import app.navigation2.PlaceBookingCoordinatorImpl

/**
 * Bound reference to the booking coordinator's onBookingConfirmed, a suspend step: the confirmed
 * booking hands on to ride tracking.
 */
class BookingFlowOnBookingConfirmedRef(private val view: PlaceBookingCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() = view.onBookingConfirmed()
}
