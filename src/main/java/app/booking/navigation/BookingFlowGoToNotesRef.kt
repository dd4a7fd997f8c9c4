package app.booking.navigation

import app.navigation2.PlaceBookingCoordinatorImpl

/**
 * Bound reference to the booking coordinator's goToNotes: the notes to the driver.
 */
class BookingFlowGoToNotesRef(private val view: PlaceBookingCoordinatorImpl) : () -> Unit {
    override fun invoke() = view.goToNotes()
}
