package createbooking

import app.booking.domain.DomainBooking
import app.booking.result.BookingOutcome
import app.result.Result

/**
 * Places the booking being made, and confirms the current booking with the backend.
 * isRequired says the passenger acknowledged a possible duplicate booking.
 */
interface CreateBookingUseCase {
    suspend fun requestBooking(isRequired: Boolean): BookingOutcome

    /**
     * Confirms the current placed booking; the result is the booking as confirmed.
     */
    suspend fun confirm(): Result<DomainBooking>
}
