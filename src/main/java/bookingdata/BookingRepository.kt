package bookingdata

import app.booking.domain.DomainBooking
import app.result.UiState

/**
 * What the booking screen keeps of bookings: the booking being made, and the passenger's
 * bookings booked ahead (null when they could not be read).
 */
interface BookingRepository {
    suspend fun saveBooking(booking: DomainBooking): UiState
    suspend fun getUpcomingBookings(): List<DomainBooking>?
}
