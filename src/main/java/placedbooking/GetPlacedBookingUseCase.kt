package placedbooking

import app.currentbooking.CurrentBookingSource
import bookingstatus.BookingStatus2

/**
 * The current booking of the booking flow, telling whether it has been placed with the backend
 * (it has an id) or not.
 */
class GetPlacedBookingUseCase(private val currentBookingSource: CurrentBookingSource) {

    suspend operator fun invoke(): BookingStatus2 = currentBookingSource.fetchCurrentBooking()
}
