/*
 * Reads both payment values from the given Application's string resources, which Android resolves
 * per device configuration.
 */
package app.config

import android.app.Application
import app.result.Result
import fi.taksitampere.mobile.R

class ResourcePaymentInfo(
    private val context: Application
) : PaymentInfo {

    override fun getProviderName() = Result.ResultSuccess(context.resources.getString(R.string.payment_provider_name))

    override fun getCurrencyCode() = context.resources.getString(R.string.currency_iso_code)
}
