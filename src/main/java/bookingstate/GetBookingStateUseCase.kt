package bookingstate

import app.booking.domain.ActiveSession
import app.booking.domain.DomainBooking
import result.Resource
import state.BookingState

/**
 * Tells the booking screen which booking it shows: one under way, the one being made, or none.
 */
interface GetBookingStateUseCase {
    suspend fun getBookingState(): BookingState

    /** The passenger's bookings that are under way; null when they could not be read. */
    suspend fun getBookingsInProgress(): List<DomainBooking>?

    /** The journey-sharing trip of the booking under way (null without one); an error when unknown. */
    suspend fun getActiveTrip(): Resource<ActiveSession?>
}
