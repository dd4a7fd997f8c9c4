/*
 * Bridges a Stripe confirmation callback into a suspended coroutine. Whichever of onError or
 * onSuccess the SDK calls resumes the held continuation once with a UiState. Failures not matching
 * the expected decline codes are logged with the user id, which comes from the creator's logging
 * helper. A result is read as a PaymentIntentResult: a succeeded outcome maps to UiIdle, and any
 * other outcome maps to a UiError carrying the intent's last decline code, which may be null.
 */
package app.payment.datasource

import app.result.UiState
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.StripeIntentResult
import com.stripe.android.core.model.StripeModel
import com.stripe.android.exception.CardException
import app.error.AppError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.runBlocking
import logging.AppLog

class ConfirmPaymentCallback(
    private val continuation: Continuation<UiState>,
    private val paymentMethodCreator: PaymentMethodCreator,
) : ApiResultCallback<StripeModel> {
    override fun onError(e: Exception) {
        val logger = paymentMethodCreator.logger
        val tag = PaymentMethodCreator::class.java.simpleName + ":onConfirmPaymentResult"
        // Ordinary card declines are expected and are not reported
        val isExpectedDecline = when ((e.cause as? CardException)?.code) {
            "card_declined", "balance_insufficient", "expired_card" -> true
            else -> false
        }
        if (!isExpectedDecline) {
            // runBlocking lets this non-suspending callback call the suspend getUserId, holding
            // the calling thread until the id returns.
            val userId = runBlocking { logger.getUserId() }
            AppLog.error(
                tag,
                "User id: $userId, decline code: ${(e.cause as? CardException)?.declineCode}",
                e,
                true
            )
        }

        continuation.resume(
            if (e is CardException) {
                UiState.UiError(
                    AppError(message = e.message, code = e.code)
                )
            } else {
                UiState.UiError(AppError(e.message))
            }
        )
    }

    override fun onSuccess(result: StripeModel) {
        val paymentIntentResult = result as PaymentIntentResult
        continuation.resume(
            if (
                paymentIntentResult.outcome ==
                StripeIntentResult.Outcome.SUCCEEDED
            ) {
                UiState.UiIdle
            } else {
                UiState.UiError(
                    AppError(
                        message = "Something went wrong - Intent result outcome was not succeeded.",
                        code = paymentIntentResult.intent.lastPaymentError?.declineCode
                    )
                )
            }
        )
    }
}
