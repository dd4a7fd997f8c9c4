/*
 * Builds setup intent parameters from a payment method id and client secret and starts Stripe
 * confirmation on the activity, returning UiIdle before any outcome is known.
 */
package app.payment.datasource

import androidx.appcompat.app.AppCompatActivity
import app.result.UiState
import com.stripe.android.model.ConfirmSetupIntentParams

class ConfirmSetupIntentAction(
    private val paymentHandler: PaymentMethodCreator,
    private val activity: AppCompatActivity
) : (String, String) -> UiState {

    override fun invoke(id: String, secret: String): UiState {
        val params = ConfirmSetupIntentParams.create(
            id, secret
        )
        paymentHandler.stripe.confirmSetupIntent(activity, params)
        return UiState.UiIdle
    }
}
