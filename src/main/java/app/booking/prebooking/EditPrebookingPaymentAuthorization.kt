package app.booking.prebooking

import android.content.Intent
import app.booking.domain.DomainBooking
import app.payment2.PaymentMethodRepository
import app.result.UiState
import prebooking.PrebookingAuthorizationUseCase

/**
 * The payment authorization of the prebooking being edited (the edit screen's price estimator): a
 * booking the backend marks as needing authorization has its payment confirmed with the provider;
 * any other booking needs nothing. The edit screen only asks about the booking it holds, so the
 * search for other prebookings needing authorization finds none here.
 */
class EditPrebookingPaymentAuthorization(
    private val payments: PaymentMethodRepository,
) : PrebookingAuthorizationUseCase {

    override suspend fun authorizePrebooking(prebooking: DomainBooking): UiState =
        if (prebooking.requiresPaymentAuthorization == true) getPaymentAuthorization(prebooking) else UiState.UiIdle

    override suspend fun getPaymentAuthorization(booking: DomainBooking): UiState {
        val secret = booking.clientPaymentSecret ?: return UiState.UiError(null)
        val providerId = booking.paymentMethod?.id ?: return UiState.UiError(null)
        return payments.confirmPayment(secret, providerId)
    }

    override suspend fun handleActivityResult(requestCode: Int, data: Intent?): UiState =
        payments.onConfirmPaymentResult(requestCode, data)

    override suspend fun hasPrebookingNeedingAuthorization(): Boolean = false

    override suspend fun showPrebookingAuthorization() = Unit
}
