package app.booking.prebooking

import app.result.UiState

/**
 * Cancels a placed booking at the backend (POST v1/bookings/{id}/cancel): UiIdle once it is
 * cancelled, UiError when the backend refused it. The edit-prebooking screen's cancel uses it.
 */
fun interface CancelBookingUseCase {
    suspend fun cancel(bookingId: String): UiState
}
