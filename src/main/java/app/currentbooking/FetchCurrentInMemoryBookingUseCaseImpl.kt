/*
 * Turns the session state from SessionProvider into a BookingStatus2. The interface's default
 * getCurrentBooking then unwraps it into a DomainBooking.
 */
package app.currentbooking

import bookingstatus.BookingStatus2
import app.result.Result
import app.session.SessionProvider

class FetchCurrentInMemoryBookingUseCaseImpl(
    private val memoryStore: SessionProvider
) : CurrentBookingSource {

    override suspend fun fetchCurrentBooking(): BookingStatus2 {
        // Any session error becomes NoBooking and the error itself is dropped.
        return when (val result = memoryStore.getSessionState()) {
            is Result.ResultSuccess -> {
                val booking = result.data

                // A non-null bookingId marks the booking as placed. Without one, it is still
                // returned, as NotPlacedBooking.
                if (booking.bookingId != null) {
                    BookingStatus2.PlacedBooking(booking)
                } else {
                    BookingStatus2.NotPlacedBooking(booking)
                }
            }

            is Result.ResultError -> BookingStatus2.NoBooking
        }
    }
}
