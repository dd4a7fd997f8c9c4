package bookings

import app.booking.domain.DomainBooking
import app.result.Result

/**
 * Reads one booking by its id, fresh from the backend.
 */
interface GetBookingUseCase {
    suspend fun execute(bookingId: String?): Result<DomainBooking>
}
