package bookingrequest

import app.booking.domain.DomainBooking
import app.payment.methods.PaymentMethod2
import app.payment.repository.SelectedPaymentMethodRepository
import app.result.Result
import bookingrepository.BookingConfirmationService
import app.currentbooking.CurrentBookingSource
import result.Verification

/** Checks a payment method for the ride being made and puts it on the booking request. */
interface BookingRequestUseCase {
    suspend fun verify(paymentMethod: PaymentMethod2): Verification

    suspend fun execute(paymentMethod: PaymentMethod2)
}

/**
 * A method is valid when it can be used for booking; executing puts it on the current (in-memory)
 * booking, which the request sends, and keeps it as the user's default.
 */
class CurrentBookingRequestUseCase(
    private val currentBooking: CurrentBookingSource,
    private val bookingStore: BookingConfirmationService,
    private val defaultPaymentMethod: SelectedPaymentMethodRepository,
) : BookingRequestUseCase {
    override suspend fun verify(paymentMethod: PaymentMethod2): Verification =
        if (paymentMethod.canUseForBooking) Verification.Valid else Verification.Invalid

    override suspend fun execute(paymentMethod: PaymentMethod2) {
        val booking: DomainBooking = currentBooking.getCurrentBooking()
        booking.paymentMethod = paymentMethod
        bookingStore.save(booking)
        defaultPaymentMethod.setDefaultPaymentMethod(paymentMethod)
    }
}
