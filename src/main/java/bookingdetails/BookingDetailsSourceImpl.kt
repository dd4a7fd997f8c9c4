package bookingdetails

import app.booking.domain.DomainBooking
import app.currentbooking.CurrentBookingSource

/**
 * The booking of the current booking session (an empty one when there is none).
 */
class BookingDetailsSourceImpl(
    private val currentBooking: CurrentBookingSource,
) : BookingDetailsSource {
    override suspend fun load(): DomainBooking = currentBooking.getCurrentBooking()
}
