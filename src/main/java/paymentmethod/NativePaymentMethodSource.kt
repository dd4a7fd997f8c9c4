/*
 * Contract for turning Google Pay payment data into a DomainGooglePay result.
 */
package paymentmethod

import app.payment.methods.DomainGooglePay
import app.result.Result

interface NativePaymentMethodSource {

    suspend fun createPaymentMethod(paymentData: String): Result<DomainGooglePay>

}
