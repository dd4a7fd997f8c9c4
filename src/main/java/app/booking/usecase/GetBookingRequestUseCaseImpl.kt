/*
 * Builds a booking create request. execute fills in a missing tip, puts in the payment reference,
 * looks up the payment provider name, then passes the updated booking and that name to the
 * injected mapping function. Failed tip or provider lookups become null instead of errors, so a
 * request is still built. Subclasses change only the notes, by overriding getPaymentReference.
 */
package app.booking.usecase

import amount.AmountModel
import app.booking.domain.DomainBooking
import app.booking.domain.DomainBookingCreateRequest
import app.payment.methods.DomainApplePay
import app.payment.methods.DomainBusinessSolutionPayment
import app.payment.methods.DomainGooglePay
import app.payment.methods.PaymentMethod2
import app.payment2.PaymentRepositoryImpl
import app.result.Result
import app.tip.DefaultTipFetcher
import com.belronex.core.domain.model.payment.DomainCard

open class GetBookingRequestUseCaseImpl(
    private val tipRepository: DefaultTipFetcher,
    private val paymentProviderRepository: PaymentRepositoryImpl,
    private val mapToBookingCreateRequest: (DomainBooking, paymentProviderCode: String?) -> DomainBookingCreateRequest,
) : GetBookingRequestUseCase {

    override suspend fun execute(booking: DomainBooking): DomainBookingCreateRequest {
        // A tip already on the booking is kept. Only a null tip starts a fetch, and that fetch may
        // itself give null.
        val tip = booking.tip ?: getTip(booking.paymentMethod)
        // getPaymentReference receives the original booking, so the base version leaves the notes
        // as they were.
        val updatedBooking = booking.copy(
            tip = tip,
            notes = getPaymentReference(booking),
        )

        val paymentProviderName = getPaymentProviderName(updatedBooking.paymentMethod)

        return mapToBookingCreateRequest.invoke(updatedBooking, paymentProviderName)
    }

    open fun getPaymentReference(booking: DomainBooking) = booking.notes

    suspend fun getPaymentProviderName(paymentMethod: PaymentMethod2?): String? {
        if (paymentMethod == null) return null

        return when (val result = paymentProviderRepository.getPaymentProviderName(paymentMethod)) {
            is Result.ResultSuccess -> result.data
            is Result.ResultError -> null
        }
    }

    suspend fun getTip(paymentMethod: PaymentMethod2?): AmountModel? {
        // Only these four payment kinds get a fetched tip; any other method, or null, gives no
        // tip.
        if (paymentMethod is DomainCard ||
            paymentMethod is DomainBusinessSolutionPayment ||
            paymentMethod is DomainGooglePay ||
            paymentMethod is DomainApplePay
        ) {
            return when (val result = tipRepository.fetchTip(false)) {
                is Result.ResultSuccess -> {
                    result.data
                }

                is Result.ResultError -> null
            }
        }

        return null
    }
}
