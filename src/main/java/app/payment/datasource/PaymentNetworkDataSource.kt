/*
 * Implements PaymentMethodRepository over two NetworkClient wrappers, one for PaymentApi and one
 * for PaymentMethodApi, mapping each NetworkResult to the app's Result or UiState. Every method
 * wraps its service call in safeExecute, turns an HttpError's error body into an AppError, treats
 * Success as success, and folds any other outcome into a fixed network error message. Methods that
 * return data also reject a Success whose body is null; delete and confirm-method only report
 * UiIdle, reading nothing back.
 */
package app.payment.datasource

import app.core.NetworkClient
import app.core.NetworkResult
import app.error.AppError
import logging.AppLog
import app.di.toAppError
import app.result.Result
import app.result.UiState
import extensions.logTag
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse
import com.belronex.core.data.model.payment.PaymentMethodV2

class PaymentNetworkDataSource(
    private val stripeService: NetworkClient<PaymentApi>,
    private val paymentMethodService: NetworkClient<PaymentMethodApi>
) : PaymentMethodRepository {
    override suspend fun confirmPayment(paymentId: String, rideId: String): Result<Unit> {
        // Unlike the other methods, this one logs both outcomes remotely, including the raw error
        // body on failure.
        val action = stripeService.safeExecute { stripeService.service.confirmPayment(paymentId, rideId) }
        return when (action) {
            is NetworkResult.HttpError -> {
                AppLog.error(logTag(), "Failed to confirm payment. ${action.errorBody}", remote = true)
                Result.ResultError(action.errorBody.toAppError())
            }

            is NetworkResult.Success -> {
                AppLog.info(logTag(), "Payment confirmed", remote = true)
                // Callers get success with no payload (Unit).
                Result.ResultSuccess(Unit)
            }

            else -> Result.ResultError(AppError("network error - unable to confirm payment"))
        }
    }

    override suspend fun getPaymentMethods(providerName: String): Result<List<PaymentMethodV2>> {
        // A Success whose body is null becomes a ResultError, so callers get an empty list only
        // when the response really holds one.
        return when (val action = paymentMethodService.safeExecute { paymentMethodService.service.getPaymentMethods(providerName) }) {
            is NetworkResult.HttpError -> Result.ResultError(action.errorBody.toAppError())
            is NetworkResult.Success -> {
                val body = action.body
                if (body != null) {
                    Result.ResultSuccess(body)
                } else {
                    Result.ResultError(AppError("network error - unexpected null response body"))
                }
            }
            else -> Result.ResultError(AppError("network error - unable to confirm payment method"))
        }
    }

    override suspend fun deletePaymentMethod(
        providerName: String,
        methodId: PaymentMethodRequestBody
    ): UiState {
        // Goes through the PaymentApi client, not PaymentMethodApi; UiIdle means the delete
        // succeeded and any response body is ignored.
        return when (val action = stripeService.safeExecute { stripeService.service.deletePaymentMethod(providerName, methodId) }) {
            is NetworkResult.HttpError -> UiState.UiError(action.errorBody.toAppError())
            is NetworkResult.Success -> UiState.UiIdle
            else -> UiState.UiError(AppError("network error - unable to delete payment method"))
        }
    }

    override suspend fun confirmPaymentMethod(
        methodId: String,
        body: PaymentMethodRequestBody
    ): UiState {
        // Sends the method id and request body to the service's updatePaymentMethod; on success
        // UiIdle is returned without reading a body.
        return when (val action = stripeService.safeExecute { stripeService.service.updatePaymentMethod(methodId, body) }) {
            is NetworkResult.HttpError -> UiState.UiError(action.errorBody.toAppError())
            is NetworkResult.Success -> UiState.UiIdle
            else -> UiState.UiError(AppError("network error - unable to confirm payment method"))
        }
    }

    override suspend fun addPaymentMethod(body: PaymentMethodRequestBody): Result<PaymentMethodSetupResponse> {
        // As in getPaymentMethods, a Success with a null body is turned into an error rather than
        // a success.
        return when (val action = stripeService.safeExecute { stripeService.service.addPaymentMethod(body) }) {
            is NetworkResult.HttpError -> Result.ResultError(action.errorBody.toAppError())
            is NetworkResult.Success -> {
                // This local body shadows the request parameter of the same name; from here on it
                // means the response.
                val body = action.body
                if (body != null) {
                    Result.ResultSuccess(body)
                } else {
                    Result.ResultError(AppError("network error - unexpected null response body"))
                }
            }
            else -> Result.ResultError(AppError("network error"))
        }
    }
}
