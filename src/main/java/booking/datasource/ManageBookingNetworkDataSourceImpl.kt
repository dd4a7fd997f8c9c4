/*
 * Adapts ManageBookingApi calls into the app's Result and UiState types. Each method runs its
 * request through the client's safeExecute and splits the NetworkResult into three cases: Success,
 * HttpError whose error body is turned into an AppError by toAppError, and every other outcome,
 * reported as a fixed "network error" AppError. Only cancelBooking writes log entries.
 */
package booking.datasource

import app.core.NetworkClient
import app.core.NetworkResult
import app.result.Result
import app.result.UiState
import com.belronex.core.data.model.Metadata
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingTipPaymentBody
import com.belronex.core.data.model.booking.network.TipCapturedResponse
import com.belronex.core.data.model.booking.network.UpdateBookingTipRequestBody
import app.error.AppError
import logging.AppLog
import app.di.toAppError
import util.logTag

/**
 * The client supplies both the safeExecute wrapper and the service instance that builds each call.
 */
internal class ManageBookingNetworkDataSourceImpl(
    private val api: NetworkClient<ManageBookingApi>,
) : ManageBookingNetworkDataSource {

    /**
     * The endpoint returns no body, so a successful status maps to UiIdle with nothing else to
     * carry.
     */
    override suspend fun cancelBooking(bookingId: String): UiState = when (val result = api.safeExecute {
        api.service.cancelBooking(bookingId)
    }) {
        is NetworkResult.Success -> {
            // The path in the message has no $, so "{bookingId}" is logged as literal text next to
            // the actual id.
            AppLog.debug(logTag(), "Cancel Booking Success, id=$bookingId, v1/bookings/{bookingId}/cancel", null, true)
            UiState.UiIdle
        }

        is NetworkResult.HttpError -> {
            AppLog.error(logTag(), "Cancel Booking Error - ${result.errorBody}", null, true)
            UiState.UiError(result.errorBody.toAppError())
        }

        else -> {
            // Reached for any NetworkResult that is neither Success nor HttpError; no detail from
            // the result is kept.
            AppLog.error(logTag(), "Cancel Booking Error - network error - unable to cancel booking", null, true)
            UiState.UiError(AppError(message = "network error - unable to cancel booking"))
        }
    }

    override suspend fun processTipPayment(
        bookingId: String,
        lang: String?,
        body: BookingTipPaymentBody
    ): Result<TipCapturedResponse> =
        when (val result = api.safeExecute { api.service.processTipPayment(bookingId, lang, body) }) {
            is NetworkResult.Success -> {
                // A successful status with a null body still becomes a ResultError, so
                // ResultSuccess always holds a TipCapturedResponse.
                result.body?.let { Result.ResultSuccess(it) } ?: run {
                    Result.ResultError(AppError(message = "network response error - invalid null response body"))
                }
            }

            is NetworkResult.HttpError -> {
                Result.ResultError(result.errorBody.toAppError())
            }

            else -> Result.ResultError(AppError(message = "network error - unable process tips"))
        }


    override suspend fun updateBookingTip(
        bookingId: String,
        body: UpdateBookingTipRequestBody
    ): Result<Metadata> = when (val result = api.safeExecute {
        api.service.updateBookingTip(bookingId, body)
    }) {
        is NetworkResult.Success -> {
            // Only the etag response header is kept, with its double quotes removed: a header
            // value "abc123" in quotes becomes abc123. If headers or the header are absent, eTag
            // is null but the result is still a success.
            Result.ResultSuccess(
                Metadata(
                    eTag = result.headers?.get("etag")?.replace("\"", "")
                )
            )
        }

        is NetworkResult.HttpError -> Result.ResultError(result.errorBody.toAppError())
        else -> Result.ResultError(AppError(message = "network error - unable to update booking tip"))
    }

    override suspend fun getActiveBookings(limit: Int?): Result<List<Booking>> =
        when (val result = api.safeExecute { api.service.getActiveBookings(limit?.toString()) }) {
            is NetworkResult.Success -> {
                // Same rule as tip payment: a success with no body is reported as an error, not as
                // an empty list.
                result.body?.let { Result.ResultSuccess(it) } ?: run {
                    Result.ResultError(
                        AppError(message = "network response error - invalid null response body")
                    )
                }
            }

            is NetworkResult.HttpError -> Result.ResultError(result.errorBody.toAppError())
            else -> Result.ResultError(AppError(message = "network error - unable to get bookings"))
        }
}
