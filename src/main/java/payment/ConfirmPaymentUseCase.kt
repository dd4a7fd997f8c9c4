package payment

import android.content.Intent
import app.booking.domain.BookingStatus2
import app.currentbooking.CurrentBookingSource
import app.error.AppError
import app.payment2.PaymentMethodRepository
import app.result.UiState
import bookingrepository.BookingConfirmationService
import bookingstatus.BookingStatus2 as CurrentBooking
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The payment step of a booking that needs its payment authorized: [invoke] starts the payment
 * provider's confirmation of the payment intent (3-D Secure where the card asks for it), whose
 * answer comes back to the screen as an activity result; [execute] reads that answer and, when the
 * payment is authorized, tells the backend (POST v1/bookings/{id}/confirm-payment) and marks the
 * current booking as waiting for its confirmation.
 */
class ConfirmPaymentUseCase(
    private val paymentRepository: PaymentMethodRepository,
    private val currentBookingSource: CurrentBookingSource,
    private val currentBookingStore: BookingConfirmationService,
) {

    /** Starts the confirmation of the payment intent [clientSecret] with the card [paymentMethodId]. */
    suspend operator fun invoke(paymentMethodId: String?, clientSecret: String?): UiState {
        if (paymentMethodId == null || clientSecret == null) {
            return UiState.UiError(AppError("Payment authorization needs a payment method and a client secret"))
        }
        // The provider starts its own screens from the current activity, on the main thread. The
        // repository takes the payment method first and the client secret second (as the
        // prebooking's authorization calls it), whatever its parameter names say.
        return withContext(Dispatchers.Main) { paymentRepository.confirmPayment(paymentMethodId, clientSecret) }
    }

    /** Handles the provider's answer ([requestCode], [data]) to the confirmation started by [invoke]. */
    suspend fun execute(requestCode: Int, data: Intent?): UiState {
        val result = paymentRepository.onConfirmPaymentResult(requestCode, data)
        if (result is UiState.UiError) return result
        val booking = when (val current = currentBookingSource.fetchCurrentBooking()) {
            is CurrentBooking.PlacedBooking -> current.domainBooking
            is CurrentBooking.NotPlacedBooking, CurrentBooking.NoBooking ->
                return UiState.UiError(AppError("No placed booking to confirm the payment of"))
        }
        val bookingId = booking.bookingId ?: return UiState.UiError(AppError("Booking has no id"))
        return when (val confirmed = paymentRepository.confirmPaymentAuthorization(bookingId, Locale.getDefault().language)) {
            is UiState.UiError -> confirmed
            is UiState.UiIdle -> {
                booking.status = BookingStatus2.REQUIRES_BOOKING_CONFIRMATION
                currentBookingStore.save(booking)
            }
        }
    }
}
