package app.booking.navigation

import app.navigation2.PlaceBookingCoordinatorImpl

/**
 * Bound reference to the booking coordinator's goToCaltaRix: the flight details of an airport pickup.
 */
class BookingFlowGoToCaltaRixRef(private val view: PlaceBookingCoordinatorImpl) : () -> Unit {
    override fun invoke() = view.goToCaltaRix()
}
