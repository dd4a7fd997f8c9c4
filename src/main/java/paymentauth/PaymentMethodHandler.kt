package paymentauth

import app.payment.methods.PaymentMethod2
import app.result.UiState

/**
 * Checks that a payment method may pay for the booking: idle when it may, an error when not.
 */
interface PaymentMethodHandler {
    suspend fun authorize(paymentMethod: PaymentMethod2): UiState
}
