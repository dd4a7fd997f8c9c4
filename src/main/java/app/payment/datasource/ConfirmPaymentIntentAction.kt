/*
 * Starts Stripe confirmation of a payment intent from a payment method id and client secret, using
 * the Stripe client held by the PaymentMethodCreator.
 */
package app.payment.datasource

import androidx.appcompat.app.AppCompatActivity
import logging.AppLog
import app.result.UiState
import extensions.logTag
import com.stripe.android.model.ConfirmPaymentIntentParams

class ConfirmPaymentIntentAction(
    private val paymentHandler: PaymentMethodCreator,
    private val activity: AppCompatActivity
) : (String, String) -> UiState {

    override fun invoke(id: String, secret: String): UiState {
        val params = ConfirmPaymentIntentParams.createWithPaymentMethodId(
            id, secret
        )

        AppLog.info(paymentHandler.logTag(), "Confirming payment intent", remote = true)
        paymentHandler.stripe.confirmPayment(activity, params)
        // UiIdle is returned whatever happens next in the Stripe flow, so this value never reports
        // the confirmation outcome.
        return UiState.UiIdle
    }
}
