package app.navigation


/**
 * The rating banner of the last ride was tapped on the pickup sheet: the booking flow opens the rating of that booking.
 */
class OnKeyboardShownRequestedCallback(private val bookingFlow: PickupSheetFlow) : (String) -> Unit {
    override fun invoke(bookingId: String) {
        bookingFlow.goToRideRating(bookingId)
    }
}
