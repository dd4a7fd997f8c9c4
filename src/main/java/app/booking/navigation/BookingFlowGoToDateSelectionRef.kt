package app.booking.navigation

import app.navigation2.PlaceBookingCoordinatorImpl

/**
 * Bound reference to the booking coordinator's goToDateSelection: the date selection of a prebooking.
 */
class BookingFlowGoToDateSelectionRef(private val view: PlaceBookingCoordinatorImpl) : () -> Unit {
    override fun invoke() = view.goToDateSelection()
}
