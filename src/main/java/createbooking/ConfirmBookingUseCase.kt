package createbooking

import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBooking
import app.booking.domain.DomainBookingConfirmRequest
import app.booking5.BookingRepository
import app.currentbooking.CurrentBookingSource
import app.error.AppError
import app.result.Result
import app.result.UiState
import bookingrepository.BookingConfirmationService
import bookingstatus.BookingStatus2 as CurrentBooking
import java.util.Locale

/**
 * Confirms the placed booking once its payment is authorized (POST v1/bookings/{id}/confirm, in the
 * device's language). The confirmed booking is kept as the current one, now waiting for a driver
 * (or, for a booking with a pickup time, upcoming), which is what the payment authorization waits
 * for.
 */
class ConfirmBookingUseCase(
    private val currentBookingSource: CurrentBookingSource,
    private val bookingRepository: BookingRepository,
    private val currentBookingStore: BookingConfirmationService,
) {

    suspend operator fun invoke(): Result<DomainBooking> {
        val booking = when (val current = currentBookingSource.fetchCurrentBooking()) {
            is CurrentBooking.PlacedBooking -> current.domainBooking
            is CurrentBooking.NotPlacedBooking, CurrentBooking.NoBooking ->
                return Result.ResultError(AppError("Only a placed booking can be confirmed."))
        }
        val bookingId = booking.bookingId ?: return Result.ResultError(AppError("Booking has no id."))
        return when (val confirmed = bookingRepository.confirmBooking(DomainBookingConfirmRequest(bookingId), Locale.getDefault().language)) {
            is Result.ResultSuccess -> {
                booking.status = if (booking.pickupDate != null) BookingStatus2.UPCOMING_BOOKING else BookingStatus2.ASSIGNING_DRIVER
                // The confirmation tells the expected wait for a driver; its waiting type picks the first ride screen.
                val placed = booking.copy(
                    waitingType = confirmed.data.waitingType ?: booking.waitingType,
                    waitingTime = confirmed.data.waitingTime ?: booking.waitingTime,
                )
                when (val stored = currentBookingStore.save(placed)) {
                    is UiState.UiIdle -> Result.ResultSuccess(placed)
                    is UiState.UiError -> Result.ResultError(stored.error)
                }
            }
            is Result.ResultError -> confirmed
        }
    }
}
