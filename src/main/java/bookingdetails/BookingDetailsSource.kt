package bookingdetails

import app.booking.domain.DomainBooking

/**
 * Gives the booking being made, as the offer screen reads its details.
 */
interface BookingDetailsSource {
    suspend fun load(): DomainBooking
}
