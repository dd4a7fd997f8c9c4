package app.currentbooking

import app.booking.domain.DomainBooking
import bookingstatus.BookingStatus2

/**
 * Supplies the current booking state as a BookingStatus2 value.
 */
interface CurrentBookingSource {
    suspend fun fetchCurrentBooking(): BookingStatus2

    /** The booking of the current state, placed or not; an empty booking when there is none. */
    suspend fun getCurrentBooking(): DomainBooking = when (val state = fetchCurrentBooking()) {
        is BookingStatus2.PlacedBooking -> state.domainBooking
        is BookingStatus2.NotPlacedBooking -> state.domainBooking
        BookingStatus2.NoBooking -> DomainBooking()
    }
}
