/*
 * Turns the Stripe setup intent callback into a single resume of a suspended coroutine with a
 * UiState. An error becomes a UiError that holds only the exception message, with no code and no
 * logging. A result is read as a SetupIntentResult: a succeeded outcome maps to UiIdle, and any
 * other outcome maps to a generic UiError with no decline code.
 */
package app.payment.datasource

import app.result.UiState
import com.stripe.android.ApiResultCallback
import com.stripe.android.SetupIntentResult
import com.stripe.android.StripeIntentResult
import com.stripe.android.core.model.StripeModel
import app.error.AppError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SetupIntentCallback(
    private val continuation: Continuation<UiState>,
    private val paymentMethodCreator: PaymentMethodCreator,
) : ApiResultCallback<StripeModel> {
    override fun onError(e: Exception) {
        continuation.resume(
            UiState.UiError(
                error = AppError(
                    message = e.message
                )
            )
        )
    }

    override fun onSuccess(result: StripeModel) {
        val setupIntentResult = result as SetupIntentResult
        continuation.resume(
            if (setupIntentResult.outcome == StripeIntentResult.Outcome.SUCCEEDED) {
                UiState.UiIdle
            } else {
                UiState.UiError(
                    AppError(
                        message = "Something went wrong - Intent result outcome was not succeeded."
                    )
                )
            }
        )
    }
}
