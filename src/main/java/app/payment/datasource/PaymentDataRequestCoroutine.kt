/*
 * Builds a Google Pay API version 2 payment data request and opens the Google Pay sheet for it on
 * the given activity. request is not a suspend function. It builds the JSON, logs it and hands the
 * loadPaymentData task to AutoResolveHelper, which returns the outcome to the activity.
 */
package app.payment.datasource

import androidx.appcompat.app.AppCompatActivity
import app.googlepay.buildAllowedPaymentMethods
import extensions.logTag
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import fi.taksitampere.mobile.R
import logging.AppLog
import org.json.JSONObject

class PaymentDataRequestCoroutine(
    private val dataSource: GooglePayDataSource,
    private val currencyCode: String,
    private val activity: AppCompatActivity,
    private val tokenizationSpecification: JSONObject,
    private val totalPrice: Double?
) {

    fun request() {
        // Returns without requesting when the data source cannot create a client. That case is
        // already logged by createPaymentsClient.
        val paymentsClient = dataSource.createPaymentsClient() ?: return

        // The country code comes from a string resource, while the currency code is supplied by
        // the caller from remote configuration.
        val countryCode = activity.getString(R.string.payment_country_code)

        // A missing, zero or negative price falls back to "1.00". For example, 12.5 becomes "12.5"
        // and null becomes "1.00". The status is ESTIMATED either way.
        val transactionInfo = JSONObject()
            .put("totalPrice", if (totalPrice != null && totalPrice > 0) totalPrice.toString() else "1.00")
            .put("totalPriceStatus", "ESTIMATED")
            .put("currencyCode", currencyCode)
            .put("countryCode", countryCode)

        val billingAddressParameters = JSONObject()
            .put("format", "FULL")
            .put("phoneNumberRequired", true)

        val paymentDataRequestJson = JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put("transactionInfo", transactionInfo)
            .put("emailRequired", true)
            .put(
                "allowedPaymentMethods",
                buildAllowedPaymentMethods(true, billingAddressParameters, tokenizationSpecification)
            )

        AppLog.debug(dataSource.logTag(), "Google Pay Payment Data Request: $paymentDataRequestJson")

        val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
        // The result is delivered to the activity with this request code
        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), activity, 555)
    }
}
