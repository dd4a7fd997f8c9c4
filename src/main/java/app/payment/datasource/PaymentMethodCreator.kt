/*
 * Wraps Stripe's callback-based createPaymentMethod in a suspend function by handing the
 * coroutine's continuation to a PaymentMethodCreateCallback, so the caller stays suspended until
 * that callback resumes it. ConfirmPaymentCallback reads the public logger when it reports
 * failures.
 */
package app.payment.datasource

import app.activitytracking.ActivityContextProvider
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethodCreateParams
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine
import logging.StripeLoggingHelper

class PaymentMethodCreator @Inject constructor(
    val activityProvider: ActivityContextProvider,
    val stripe: Stripe,
    val logger: StripeLoggingHelper
) {

    suspend fun createPaymentMethod(paymentMethodParams: PaymentMethodCreateParams) =
        suspendCoroutine { continuation->

            stripe.createPaymentMethod(
                paymentMethodCreateParams = paymentMethodParams,
                callback = PaymentMethodCreateCallback(continuation),
            )
        }
}
