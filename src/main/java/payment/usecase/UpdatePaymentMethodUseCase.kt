/*
 * Coordinates changing a booking's payment method. It turns a Google Pay token into a payment
 * method through the native source, starts the Google Pay price request, and stores an updated
 * booking before asking the updater to apply it from memory. The constructor takes concrete
 * implementations but keeps them only through their interfaces.
 */
package payment.usecase

import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBooking
import app.booking.result.BookingOutcome
import app.booking4.BookingUpdater
import app.booking4.BookingUpdaterImpl
import app.payment.datasource.GooglePaymentRepository
import app.payment.datasource.GooglePaymentRepositoryImpl
import app.payment.methods.DomainGooglePay
import app.payment.methods.PaymentMethod2
import app.result.Result
import bookingstore.BookingConfirmationService
import bookingstore.BookingRepositoryImpl
import paymentmethod.CreateStripeNativePaymentMethodUseCase
import paymentmethod.NativePaymentMethodSource

class UpdatePaymentMethodUseCase(
    paymentRepository: GooglePaymentRepositoryImpl,
    paymentGateway: CreateStripeNativePaymentMethodUseCase,
    bookingStore: BookingRepositoryImpl,
    bookingUpdater: BookingUpdaterImpl,
) {
    private val paymentRepository: GooglePaymentRepository = paymentRepository
    private val paymentGateway: NativePaymentMethodSource = paymentGateway
    private val bookingStore: BookingConfirmationService = bookingStore
    private val bookingUpdater: BookingUpdater = bookingUpdater

    /** Create Google type payment method */
    suspend fun createGooglePayPaymentMethod(
        paymentToken: String,
        onFailure: () -> Unit,
        onSuccess: (DomainGooglePay) -> Unit,
    ) {
        // The result is reported only through the callbacks: success passes the created method,
        // and any error calls onFailure without detail.
        paymentGateway.createPaymentMethod(paymentToken).apply {
            when (this) {
                is Result.ResultSuccess -> {
                    onSuccess(data)
                }

                is Result.ResultError -> onFailure()
            }
        }
    }

    suspend fun updatePaymentMethodInMemoryBooking(
        booking: DomainBooking,
        paymentMethod: PaymentMethod2,
    ): BookingOutcome {
        // The changed copy is marked as needing confirmation; the booking passed in is not
        // altered.
        val toUpdate = booking.copy(
            status = BookingStatus2.CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION,
            paymentMethod = paymentMethod
        )
        bookingStore.confirmBooking(toUpdate)

        // This runs only after confirmBooking has returned, and its outcome becomes this method's
        // result.
        return bookingUpdater.updateBookingFromMemory()
    }

    /**
     * Starts the Google Pay sheet for [totalPrice]; the sheet's result comes back to the activity
     * (request code 555) rather than to this call.
     */
    suspend fun fetchPaymentPrice(totalPrice: Double?) {
        paymentRepository.createPaymentDataRequest(totalPrice)
    }
}
