package createbooking

import app.booking.domain.DomainBookingConfirmRequest
import app.booking5.BookingRepository
import app.result.UiState
import java.util.Locale

/**
 * Confirms with the backend a booking whose details (its payment method) changed while it was
 * waiting for payment authorization (POST v1/bookings/{id}/confirm, in the device's language).
 */
class UpdateBookingUseCase(private val bookingRepository: BookingRepository) {

    suspend operator fun invoke(request: DomainBookingConfirmRequest): UiState =
        bookingRepository.confirmUpdateOnly(request, Locale.getDefault().language)
}
