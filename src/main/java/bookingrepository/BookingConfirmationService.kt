package bookingrepository

import app.booking.domain.DomainBooking
import app.result.UiState

/**
 * Keeps the booking being made or followed as the current one. Its callers name the one step in
 * several ways (save, submit, confirm, resolve, update); each stores the booking given.
 */
interface BookingConfirmationService {
    suspend fun confirmBooking(booking: DomainBooking): UiState

    suspend fun save(booking: DomainBooking): UiState = confirmBooking(booking)

    suspend fun submit(booking: DomainBooking): UiState = confirmBooking(booking)

    suspend fun confirm(booking: DomainBooking): UiState = confirmBooking(booking)

    suspend fun resolve(booking: DomainBooking): UiState = confirmBooking(booking)

    suspend fun updateBooking(booking: DomainBooking): UiState = confirmBooking(booking)
}
