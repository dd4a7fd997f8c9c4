package paymentsource

import app.payment.methods.PaymentMethod2
import app.result.Result

/**
 * Gives the payment method the ride is to be paid with.
 */
interface PaymentMethodSource {
    suspend fun load(): Result<PaymentMethod2>
}
