package abort

import app.booking5.BookingRepository
import app.currentbooking.CurrentBookingSource
import app.result.UiState
import bookingrepository.BookingConfirmationService
import bookingstatus.BookingStatus2 as CurrentBooking

/**
 * Aborts a placed booking whose payment could not be authorized
 * (POST v1/bookings/{id}/abort-payment-failed), giving the backend the reason. Once aborted, the
 * booking being made is no longer placed (no id, no status), so the passenger can choose another
 * payment method and book again.
 */
class AbortBookingUseCase(
    private val bookingRepository: BookingRepository,
    private val currentBookingSource: CurrentBookingSource,
    private val currentBookingStore: BookingConfirmationService,
) {

    suspend operator fun invoke(bookingId: String, reason: String): UiState {
        val aborted = bookingRepository.abortBookingWhenPaymentFailed(bookingId, reason)
        if (aborted is UiState.UiIdle) {
            val current = currentBookingSource.fetchCurrentBooking()
            if (current is CurrentBooking.PlacedBooking && current.domainBooking.bookingId == bookingId) {
                val booking = current.domainBooking
                booking.bookingId = null
                booking.status = null
                currentBookingStore.save(booking)
            }
        }
        return aborted
    }
}
