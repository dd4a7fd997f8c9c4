package app.payment.repository

import app.payment.methods.PaymentMethod2

/**
 * The user's default payment method, the one bookings start with: kept on the device by its id.
 */
interface PaymentMethodRepository {
    suspend fun setDefaultPaymentMethod(paymentMethod: PaymentMethod2)

    /** The id of the default method; null when none has been chosen. */
    suspend fun getDefaultPaymentMethodId(): String?
}
