package paymentsource

import app.currentbooking.CurrentBookingSource
import app.error.AppError
import app.payment.methods.PaymentMethod2
import app.payment.usecases.GetPaymentMethodsUseCase
import app.result.Result
import kotlin.coroutines.cancellation.CancellationException

/**
 * The booking's own payment method when it has one; else the user's selected method (the saved
 * default, or the first usable one), which is then put on the booking being made.
 */
class PaymentMethodSourceImpl(
    private val currentBooking: CurrentBookingSource,
    private val paymentMethods: () -> GetPaymentMethodsUseCase,
) : PaymentMethodSource {

    override suspend fun load(): Result<PaymentMethod2> {
        val booking = currentBooking.getCurrentBooking()
        booking.paymentMethod?.let { return Result.ResultSuccess(it) }
        val result = try {
            paymentMethods().load()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The payment library may fail to start (e.g. without its optional parts).
            return Result.ResultError(AppError(e.message ?: "Payment methods unavailable"))
        }
        return when (result) {
            is Result.ResultSuccess -> result.data.selection?.let { method ->
                if (booking.bookingId == null) booking.paymentMethod = method
                Result.ResultSuccess(method)
            } ?: Result.ResultError(AppError("No payment method usable for booking."))
            is Result.ResultError -> result
        }
    }
}
