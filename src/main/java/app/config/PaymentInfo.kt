/*
 * Exposes the payment provider name, typed as always successful, and currency code.
 */
package app.config

import app.result.Result

interface PaymentInfo {
    fun getProviderName(): Result.ResultSuccess<String>
    fun getCurrencyCode(): String
}
