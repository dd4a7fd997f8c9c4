/*
 * Bridges Stripe's callback-style payment method creation into a suspended coroutine: whichever
 * callback fires resumes the held continuation once, with a Result instead of a thrown exception.
 */
package app.payment.datasource

import app.error.AppError
import app.result.Result
import com.stripe.android.ApiResultCallback
import com.stripe.android.core.model.StripeModel
import com.stripe.android.model.PaymentMethod
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PaymentMethodCreateCallback(
    private val continuation: Continuation<Result<PaymentMethod>>
) : ApiResultCallback<PaymentMethod> {
    override fun onSuccess(result: PaymentMethod) {
        // A created method without an id cannot be used later
        result.id?.let {
            continuation.resume(Result.ResultSuccess(result))
        } ?: continuation.resume(Result.ResultError(AppError("Created payment method is invalid")))
    }

    override fun onError(e: Exception) {
        // e.message can be null, so the resulting AppError may carry no message text at all.
        continuation.resume(Result.ResultError(AppError(e.message)))
    }
}
