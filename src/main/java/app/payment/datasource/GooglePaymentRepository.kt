/*
 * Declares suspend calls that list Google Pay, check whether it is enabled and start a payment
 * request.
 */
package app.payment.datasource

import app.payment.methods.DomainPaymentMethod

interface GooglePaymentRepository {
    suspend fun getPaymentMethods(): app.result.Result<List<DomainPaymentMethod>>
    suspend fun isPaymentEnabled(): Boolean
    suspend fun createPaymentDataRequest(totalPrice: Double?)
}
