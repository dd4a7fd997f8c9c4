package paymentauth

import app.error.AppError
import app.payment.methods.PaymentMethod2
import app.result.UiState

/**
 * A method may pay for a booking when the backend marks it usable for booking.
 */
class PaymentMethodHandlerImpl : PaymentMethodHandler {
    override suspend fun authorize(paymentMethod: PaymentMethod2): UiState =
        if (paymentMethod.canUseForBooking) UiState.UiIdle
        else UiState.UiError(AppError("Payment method ${paymentMethod.id} cannot be used for booking."))
}
