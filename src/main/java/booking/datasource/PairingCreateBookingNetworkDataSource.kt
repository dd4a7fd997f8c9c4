/*
 * Adapts three booking-pairing calls on a NetworkClient into app Result values for the
 * ManageBookingService interface. Each method runs its service call inside api.safeExecute and
 * then branches on the NetworkResult. A Success with a body becomes ResultSuccess, an HttpError
 * becomes an AppError built from the error body, and any other outcome becomes a fixed AppError
 * message. Only the abort call logs, and it reports success as Unit without reading a body.
 */
package booking.datasource

import app.core.NetworkClient
import app.core.NetworkResult
import app.error.AppError
import app.di.toAppError
import app.result.Result
import app.util.logTag

import com.belronex.core.data.model.booking.network.AbortPaymentFailedBody
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse

import logging.AppLog

/**
 * Holds no state beyond the client, so its methods can be called in any order.
 */
class PairingCreateBookingNetworkDataSource(
    private val api: NetworkClient<ManageBookingApi>
) : ManageBookingService {

    override suspend fun confirmBooking(
        pairingId: String,
        pairingToken: String
    ): Result<ConfirmBookingResponse> {
        return when (val result: NetworkResult<ConfirmBookingResponse> =
            api.safeExecute { api.service.confirmPairBooking(pairingId, pairingToken) }) {
            is NetworkResult.Success -> {
                if (result.body != null) {
                    // The etag header value arrives quoted; store it without the quotes
                    result.body?.also {
                        // A quoted header value such as "v1" becomes v1. If there are no headers
                        // or no etag entry, etag is set to null, replacing whatever the body held.
                        it.etag = result.headers?.get("etag")?.replace("\"", "")
                    }?.let {
                        Result.ResultSuccess(it)
                    } ?: run {
                        Result.ResultError(AppError("network response error - invalid null response body"))
                    }
                } else {
                    Result.ResultError(AppError("network response error - invalid null response body"))
                }
            }
            is NetworkResult.HttpError -> {
                // The server's error body decides the AppError here, unlike the fixed messages
                // used in the else branch.
                Result.ResultError(result.errorBody.toAppError())
            }
            else -> {
                Result.ResultError(AppError("network error - unable to confirm booking pairing"))
            }
        }
    }

    override suspend fun requestBooking(
        requestBody: CreateUpdateBookingRequestBody
    ): Result<RequestBookingResponse> {
        return when (val result: NetworkResult<RequestBookingResponse> =
            api.safeExecute { api.service.requestPairBooking(requestBody) }) {
            is NetworkResult.Success -> {
                if (result.body != null) {
                    // The null check just above is what keeps this !! assertion from throwing.
                    Result.ResultSuccess(result.body!!)
                } else {
                    Result.ResultError(AppError("network response error - invalid null response body"))
                }
            }
            is NetworkResult.HttpError -> {
                Result.ResultError(result.errorBody.toAppError())
            }
            else -> {
                Result.ResultError(AppError("network error - unable to create booking pairing request"))
            }
        }
    }

    override suspend fun abortWhenPaymentFailed(bookingId: String, reason: String): Result<Unit> {
        // Typed as Void because no response body is expected, so only the result variant decides
        // the outcome.
        return when (val result: NetworkResult<Void> =
            api.safeExecute { api.service.abortPaymentFailed(bookingId, AbortPaymentFailedBody(reason)) }) {
            is NetworkResult.Success -> {
                // Every branch logs with remote = true and includes the booking id, so each
                // outcome can be traced per booking.
                AppLog.logd(
                    tag = logTag,
                    message = "Abort Payment Failed, Success id=$bookingId",
                    remote = true
                )

                Result.ResultSuccess(Unit)
            }
            is NetworkResult.HttpError -> {
                AppLog.loge(
                    tag = logTag,
                    message = "Abort Payment Failed Error id=$bookingId - ${result.errorBody}",
                    remote = true
                )

                Result.ResultError(result.errorBody.toAppError())
            }
            else -> {
                AppLog.loge(
                    tag = logTag,
                    message = "Abort Payment Failed Error - network error - unable to abort payment failed id=$bookingId",
                    remote = true
                )

                Result.ResultError(AppError("network error - unable to abort payment failed"))
            }
        }
    }
}
