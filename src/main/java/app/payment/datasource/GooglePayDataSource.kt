/*
 * Checks whether Google Pay can be used from the current activity, and creates the Google Pay
 * payments client for it. createPaymentsClient picks the production or test wallet environment
 * from the constructor flag and needs a current activity from the provider. With no activity, or
 * after a caught exception, it logs and returns null. isReadyToPay builds a client, sends an API
 * version 2 readiness request and suspends until ReadyToPayListener resumes it. getPaymentMethod
 * turns that answer into a Google Pay PaymentMethod or an error result.
 */
package app.payment.datasource

import app.activitytracking.ActivityContextProvider
import app.error.AppError
import app.googlepay.buildAllowedPaymentMethods
import extensions.logTag
import logging.AppLog
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.payment.PaymentMethod
import org.json.JSONObject
import java.util.ConcurrentModificationException
import kotlin.coroutines.suspendCoroutine

class GooglePayDataSource(
    val activityProvider: ActivityContextProvider,
    private val productionEnvironment: Boolean
) {

    suspend fun getPaymentMethod(): app.result.Result<PaymentMethod> {
        // A missing client and a failed readiness task both come back as false here, so both give
        // the same error.
        return if (isReadyToPay()) {
            app.result.Result.ResultSuccess(PaymentMethod(paymentType = BookingPaymentType.googlePay))
        } else {
            app.result.Result.ResultError(AppError("Google pay not enabled"))
        }
    }

    fun createPaymentsClient(): PaymentsClient? {
        val environment = if (productionEnvironment) WalletConstants.ENVIRONMENT_PRODUCTION else WalletConstants.ENVIRONMENT_TEST
        val activity = activityProvider.currentActivity
        if (activity != null) {
            try {
                return Wallet.getPaymentsClient(
                    activity,
                    Wallet.WalletOptions.Builder()
                        .setEnvironment(environment)
                        .build()
                )
            } catch (iae: IllegalArgumentException) {
                AppLog.error(logTag(), "Error getting Payments Client", iae)
            } catch (cme: ConcurrentModificationException) {
                AppLog.error(logTag(), "Error getting Payments Client", cme)
            }
        }
        AppLog.error(logTag(), "Error getting Payments Client")
        return null
    }

    /**
     * Determines whether the user is able to pay with Google Pay.
     */
    suspend fun isReadyToPay(): Boolean {
        val paymentsClient = createPaymentsClient()
        if (paymentsClient == null) {
            return false
        }

        return suspendCoroutine {  continuation ->
            val isReadyToPayJson = JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0)
                .put("allowedPaymentMethods", buildAllowedPaymentMethods(null, null, null))
                .put("existingPaymentMethodRequired", false)
            // Because existingPaymentMethodRequired is false, readiness does not depend on a card
            // already being saved in the wallet.
            val isReady = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
            // Only the listener resumes the continuation, so the coroutine waits until this task
            // completes.
            paymentsClient.isReadyToPay(isReady)
                .addOnCompleteListener(ReadyToPayListener(continuation))
        }
    }
}
