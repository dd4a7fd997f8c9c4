/*
 * Finds a future booking that has a pickup date and requires payment authorization, remembers it,
 * and drives its authorization through the payment repository. hasPrebookingNeedingAuthorization
 * must run before showPrebookingAuthorization, because it sets the remembered booking that the
 * prompt reads; without it, no prompt is shown. Payment confirmation and activity results go
 * straight to the payment repository.
 */
package prebooking

import android.content.Intent
import app.booking.BookingsResult
import app.booking.ContentAction
import app.booking.domain.DomainBooking
import app.intent.PromptView
import app.payment2.PaymentMethodRepository
import app.result.UiState
import bookings.FutureBookings
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrebookingAuthorizationUseCaseImpl(
    private val prebookingRepository: PromptView,
    private val dataSource: FutureBookings,
    private val paymentResultHandler: PaymentMethodRepository,
): PrebookingAuthorizationUseCase {

    /**
     * Set by hasPrebookingNeedingAuthorization to the first qualifying booking, or to null when
     * bookings exist but none qualify.
     */
    private var currentPrebooking : DomainBooking? = null

    override suspend fun handleActivityResult(requestCode: Int, data: Intent?): UiState {
        return paymentResultHandler.onConfirmPaymentResult(requestCode, data)
    }

    override suspend fun showPrebookingAuthorization() {
        currentPrebooking?.bookingId?.let {
            // The event is posted on the main dispatcher, so this may be called from any coroutine
            // context.
            withContext(Dispatchers.Main) {
                prebookingRepository.onEvent(ContentAction.PrebookingPaymentAuthorization(it))
            }
        }
    }

    override suspend fun authorizePrebooking(booking: DomainBooking): UiState {
        return if (booking.bookingId != null){
            // The device's language code is sent along with the booking id when confirming
            // authorization.
            val language: String = Locale.getDefault().language
            paymentResultHandler.confirmPaymentAuthorization(booking.bookingId!!, language)
        } else {
            // A booking without an id cannot be authorized, so an error with no cause is returned.
            UiState.UiError(null)
        }
    }

    override suspend fun getPaymentAuthorization(booking: DomainBooking): UiState {
        // Both the payment method id and the client payment secret are required, and a missing one
        // returns an error without calling the repository.
        val paymentMethodId = booking.paymentMethod?.id ?: return UiState.UiError(null)
        return paymentResultHandler.confirmPayment(booking.clientPaymentSecret ?: return UiState.UiError(null), paymentMethodId)
    }

    override suspend fun hasPrebookingNeedingAuthorization(): Boolean {
        val bookings = fetchPrebookings()
        return when {
            bookings.isNullOrEmpty() -> false
            else -> {
                // Only the first match is kept, and requiresPaymentAuthorization must be exactly
                // true, so null counts as not needed.
                val prebookingNeedingAuthorization = bookings.firstOrNull { booking ->
                    booking.pickupDate != null && booking.requiresPaymentAuthorization == true
                }
                currentPrebooking = prebookingNeedingAuthorization
                prebookingNeedingAuthorization != null
            }
        }
    }

    private suspend fun fetchPrebookings(): List<DomainBooking>? {
        // A failed fetch yields null, which hasPrebookingNeedingAuthorization treats the same as
        // having no bookings.
        return when (val bookings = dataSource.fetchBookings(0)) {
            is BookingsResult.Success -> {
                bookings.bookings.filter { booking -> booking.pickupDate != null}
            }
            is BookingsResult.Failure -> null
        }
    }
}
