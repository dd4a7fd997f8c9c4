/*
 * Turns Google Pay payment data into a Stripe payment method through the gateway and returns its
 * id as a DomainGooglePay. Parsing comes first, and the gateway is called only if it yields
 * params.
 */
package paymentmethod

import com.google.android.gms.wallet.PaymentData
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethodCreateParams
import app.payment.datasource.PaymentMethodCreator
import app.error.AppError
import org.json.JSONException
import org.json.JSONObject
import app.payment.methods.DomainGooglePay
import app.result.Result

class CreateStripeNativePaymentMethodUseCase(
    private val gateway: PaymentMethodCreator
) : NativePaymentMethodSource {

    override suspend fun createPaymentMethod(paymentData: String): Result<DomainGooglePay> {
        // Re-serialises the input through PaymentData before it is parsed into a JSONObject.
        val paymentDataObject: String = PaymentData.fromJson(paymentData).toJson()

        // A JSONException becomes null, so the elvis returns an error without calling the gateway.
        val paymentMethodCreateParams = try {
            PaymentMethodCreateParams.createFromGooglePay(JSONObject(paymentDataObject))
        } catch (ex: JSONException) {
            null
        } ?: return Result.ResultError(AppError("Could not get JSONObject from payment data"))

        val result = gateway.createPaymentMethod(paymentMethodCreateParams)
        return when (result) {
            is Result.ResultSuccess -> {
                val paymentMethodId = result.data.id
                // A created method without an id is reported as an error; a gateway error is
                // returned unchanged.
                if (paymentMethodId != null) {
                    Result.ResultSuccess(DomainGooglePay(paymentMethodId))
                } else {
                    Result.ResultError(AppError("Missing id on created payment method"))
                }
            }
            is Result.ResultError -> result
        }
    }

    companion object {
        init {
            // Touches the Stripe companion when this class is initialised.
            Stripe.Companion
        }
    }

}
