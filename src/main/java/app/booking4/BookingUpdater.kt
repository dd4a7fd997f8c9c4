/*
 * Contract for updating a booking on the server: confirm only, update the placed booking held in
 * memory, or update without confirming.
 */
package app.booking4

import app.booking.domain.BookingRequest
import app.booking.domain.DomainBooking
import app.booking.result.BookingOutcome
import app.result.Result
import app.result.UiState

interface BookingUpdater {
    suspend fun updateAndConfirmBooking(booking: DomainBooking): UiState
    suspend fun updateBookingFromMemory(): BookingOutcome
    suspend fun updateBooking(booking: DomainBooking): Result<BookingRequest>
}
