/*
 * Wraps three booking calls on ManageBookingApi (confirm, request, and abort after a failed
 * payment) and turns each NetworkResult into a Result. Every call goes through safeExecute on the
 * shared NetworkClient. A success becomes ResultSuccess, and an HTTP error is mapped from its
 * error body with toAppError. Any other outcome becomes an AppError with a fixed message. Each
 * branch logs with remote = true, and confirm also copies the response ETag, unquoted, onto the
 * returned body.
 */
package booking.datasource

import app.result.Result
import app.di.toAppError
import util.logTag
import logging.AppLog
import com.belronex.core.data.model.booking.network.AbortPaymentFailedBody
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import app.core.NetworkClient
import app.core.NetworkResult
import app.error.AppError

class StandardCreateBookingNetworkDataSource(private val service: NetworkClient<ManageBookingApi>) :
    ManageBookingService {

    override suspend fun confirmBooking(id: String, reason: String): Result<ConfirmBookingResponse> =
        when (val response = service.safeExecute { service.service.confirmBooking(id, reason) }) {
            is NetworkResult.Success -> {
                // A Success with a null body is reported as an error rather than an empty success.
                response.body?.let { body ->
                    // The ETag header comes quoted; store it without the quotes.
                    val headerEtag = response.headers?.get("etag")?.replace("\"", "")
                    body.etag = headerEtag
                    AppLog.debug(logTag(), "Confirm Booking, Success", remote = true)
                    Result.ResultSuccess(body)
                } ?: run {
                    val errorMsg = "network response error - invalid null response body"
                    AppLog.debug(logTag(), "Confirm Booking Error - invalid null response body", remote = true)
                    Result.ResultError(AppError(errorMsg))
                }
            }

            is NetworkResult.HttpError -> {
                AppLog.error(logTag(), "Confirm Booking Error - ${response.errorBody}", remote = true)
                // Unlike the fallback branch, the error here is built from the server's error body
                // through toAppError.
                Result.ResultError(response.errorBody.toAppError())
            }

            else -> {
                val errorMsg = "network error - unable to confirm booking"
                AppLog.error(logTag(), "Confirm Booking Error - $errorMsg", remote = true)
                Result.ResultError(AppError(errorMsg))
            }
        }

    override suspend fun requestBooking(body: CreateUpdateBookingRequestBody): Result<RequestBookingResponse> =
        when (val response = service.safeExecute { service.service.requestBooking(body) }) {
            is NetworkResult.Success -> {
                // The body is passed through unchanged; unlike confirmBooking, no response headers
                // are read.
                response.body?.let {
                    AppLog.debug(logTag(), "Request Booking Success", remote = true)
                    Result.ResultSuccess(it)
                } ?: run {
                    val errorMsg = "network response error - invalid null response body"
                    AppLog.debug(logTag(), "Request Booking Error - invalid null response body", remote = true)
                    Result.ResultError(AppError(errorMsg))
                }
            }

            is NetworkResult.HttpError -> {
                AppLog.error(logTag(), "Request Booking Error - ${response.errorBody}", remote = true)
                Result.ResultError(response.errorBody.toAppError())
            }

            else -> {
                val errorMsg = "network error - unable to create booking request"
                AppLog.error(logTag(), "Request Booking Error - $errorMsg", remote = true)
                Result.ResultError(AppError(errorMsg))
            }
        }

    /**
     * The reason is wrapped in AbortPaymentFailedBody for the request, and a Success yields Unit
     * without checking the response body, so an empty body still counts as success.
     */
    override suspend fun abortWhenPaymentFailed(id: String, reason: String): Result<Unit> =
        when (val response =
            service.safeExecute { service.service.abortPaymentFailed(id, AbortPaymentFailedBody(reason)) }) {
            is NetworkResult.Success -> {
                AppLog.debug(logTag(), "Abort Payment Failed, Success id=$id", remote = true)
                Result.ResultSuccess(Unit)
            }

            is NetworkResult.HttpError -> {
                AppLog.error(logTag(), "Abort Payment Failed Error id=$id - ${response.errorBody}", remote = true)
                Result.ResultError(response.errorBody.toAppError())
            }

            else -> {
                val errorMsg = "network error - unable to abort payment failed"
                AppLog.error(logTag(), "Abort Payment Failed Error - $errorMsg id=$id", remote = true)
                Result.ResultError(AppError(errorMsg))
            }
        }

}
