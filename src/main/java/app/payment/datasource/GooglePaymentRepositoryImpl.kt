/*
 * Decides whether Google Pay is offered and starts the Google Pay payment sheet. Google Pay counts
 * as available only when the remote configuration switch is on and GooglePayDataSource reports it
 * ready. createPaymentDataRequest gathers Stripe's tokenization specification and the configured
 * currency. It then passes them, with the data source's current activity, to
 * PaymentDataRequestCoroutine on the main dispatcher.
 */
package app.payment.datasource

import app.config.ConfigurationRepository
import app.payment.methods.DomainGooglePay
import app.payment.methods.DomainPaymentMethod
import com.stripe.android.GooglePayConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GooglePaymentRepositoryImpl(
    private val remoteConfig: ConfigurationRepository,
    private val googlePayDataSource: GooglePayDataSource,
    private val stripeSettings: StripeSettings,
) : GooglePaymentRepository {

    override suspend fun getPaymentMethods(): app.result.Result<List<DomainPaymentMethod>> {
        var domainGooglePay: DomainGooglePay? = null
        if (isPaymentEnabled()) {
            when (val result = googlePayDataSource.getPaymentMethod()) {
                is app.result.Result.ResultSuccess -> {
                    domainGooglePay = DomainGooglePay()
                }

                is app.result.Result.ResultError -> {
                }
            }
        }
        // The result is always a success. When Google Pay is disabled or not ready, the list is
        // empty rather than an error.
        return app.result.Result.ResultSuccess(data = listOfNotNull(domainGooglePay))
    }

    override suspend fun isPaymentEnabled(): Boolean = remoteConfig.isGooglePayEnabled() && googlePayDataSource.isReadyToPay()

    override suspend fun createPaymentDataRequest(totalPrice: Double?) {
        val tokenizationSpecification = GooglePayConfig(stripeSettings.client.getContext()).tokenizationSpecification
        val currencyCode = remoteConfig.getCurrencyCode()
        // With no current activity, nothing is requested and the call returns without any signal
        // to the caller.
        googlePayDataSource.activityProvider.currentActivity?.let { activity ->

            withContext(Dispatchers.Main) {
                PaymentDataRequestCoroutine(
                    dataSource = googlePayDataSource,
                    totalPrice = totalPrice,
                    currencyCode = currencyCode,
                    tokenizationSpecification = tokenizationSpecification,
                    activity = activity
                ).request();
            }
        }
    }
}
