package app.elnovia

import app.booking.domain.DomainBookingCancelRequest
import app.booking5.BookingRepository
import app.result.UiState

/**
 * Cancels the booking with this id on the backend (the ride screens' cancel button).
 */
suspend fun BookingRepository.cancelBooking(bookingId: String): UiState =
    cancelBooking(DomainBookingCancelRequest(bookingId))
