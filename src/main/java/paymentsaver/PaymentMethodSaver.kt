package paymentsaver

import app.common.flow.TipLoader
import app.currentbooking.CurrentBookingSource
import app.payment.repository.SelectedPaymentMethodRepository
import app.result.Result

/**
 * Keeps the booking's payment method as the user's default; the result says whether there was
 * one to keep.
 */
class PaymentMethodSaver(
    private val currentBooking: CurrentBookingSource,
    private val selectedPaymentMethod: SelectedPaymentMethodRepository,
) : TipLoader<Boolean> {
    override suspend fun load(): Result<Boolean> {
        val method = currentBooking.getCurrentBooking().paymentMethod ?: return Result.ResultSuccess(false)
        selectedPaymentMethod.setDefaultPaymentMethod(method)
        return Result.ResultSuccess(true)
    }
}
