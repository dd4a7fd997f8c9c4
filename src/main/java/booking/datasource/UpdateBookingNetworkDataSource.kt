/*
 * Sends booking-update calls to ManageBookingApi through NetworkClient.safeExecute and turns each
 * NetworkResult into the app's Result type. A Success with a body becomes ResultSuccess, and a
 * Success with a null body becomes a ResultError. An HttpError has its error body converted with
 * toAppError, and any other outcome gets a fixed AppError message. Only confirmBooking reads
 * response headers, so that it can attach the ETag to the body.
 */
package booking.datasource

import app.core.NetworkClient
import app.core.NetworkResult
import app.error.AppError
import app.di.toAppError
import app.result.Result
import app.result.Result.ResultError
import app.result.Result.ResultSuccess
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse

class UpdateBookingNetworkDataSource(val api: NetworkClient<ManageBookingApi>) :
    BookingNetworkDataSource {

    override suspend fun confirmBooking(
        bookingId: String,
        bookingRef: String
    ): Result<ConfirmBookingResponse> {
        // The return inside also exits confirmBooking itself, so the value of the when expression
        // is the function's result.
        api.safeExecute(block = {
            api.service.reconfirmBooking(
                bookingId = bookingId,
                lang = bookingRef
            )
        }).also {
            return when (it) {
                is NetworkResult.Success -> it.body?.let { body ->
                    // the ETag header value arrives wrapped in quotes
                    val etag =
                        it.headers?.get("etag")?.replace(oldValue = "\"", newValue = "")
                    // The body is mutated before it is wrapped, so callers get the ETag on the
                    // response object; for example, a header of "\"v1\"" becomes v1. A missing
                    // header sets etag to null.
                    body.etag = etag
                    ResultSuccess(body)
                } ?: ResultError((AppError("network response error - invalid null response body")))
                is NetworkResult.HttpError -> ResultError(it.errorBody.toAppError())
                else -> ResultError(AppError("network error - unable to confirm booking update"))
            }
        }
    }

    /**
     * Follows the same mapping as confirmBooking but hands the body back unchanged, without
     * reading any headers.
     */
    override suspend fun requestBooking(
        bookingId: String,
        body: CreateUpdateBookingRequestBody
    ): Result<RequestBookingResponse> {
        api.safeExecute(block = {
            api.service.updateBookingRequest(
                bookingId = bookingId,
                body = body
            )
        }).also {
            return when (it) {
                is NetworkResult.Success -> it.body?.let { body ->
                    ResultSuccess(body)
                } ?: ResultError((AppError("network response error - invalid null response body")))
                is NetworkResult.HttpError -> ResultError(it.errorBody.toAppError())
                else -> ResultError(AppError("network error - unable to create booking update request"))
            }
        }
    }
}
