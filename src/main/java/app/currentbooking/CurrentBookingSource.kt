package app.currentbooking

import bookingstatus.BookingStatus2

/**
 * Supplies the current booking state as a BookingStatus2 value.
 */
interface CurrentBookingSource {
    suspend fun fetchCurrentBooking(): BookingStatus2
}
