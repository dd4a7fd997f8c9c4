/*
 * Implements the data source on the network client's service. Each call runs through safeExecute,
 * and the resulting NetworkResult is mapped to the app's types. An HTTP error body is converted
 * with toAppError, and any other failure becomes a generic network AppError.
 */
package app.peldaria

import app.core.BelroNexNetworkClient
import app.core.NetworkResult
import app.di.toAppError
import app.error.AppError
import app.result.Result
import app.result.UiState
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.PassengerLocation

class ElnoViaNetworkDataSource(
    private val apiProvider: BelroNexNetworkClient<ElnoViaApi>
) : ElnoViaDataSource {

    /**
     * A successful post maps to UiIdle because the response has no body to report.
     */
    override suspend fun sendUserLocation(bookingId: String, location: PassengerLocation): UiState {
        return when (val response = apiProvider.safeExecute { apiProvider.service.sendPassengerLocation(bookingId, location) }) {
            is NetworkResult.Success -> UiState.UiIdle
            is NetworkResult.HttpError -> UiState.UiError(response.errorBody.toAppError())
            is NetworkResult.ExceptionError -> UiState.UiError(AppError("network error"))
        }
    }

    /**
     * A success with a null body is still an error. Otherwise the booking is mutated in place to
     * carry the ETag without quotes, so "v7" in quotes becomes v7. The ETag is null if the header
     * is absent.
     */
    override suspend fun fetchRideDetails(bookingId: String, lang: String): Result<Booking> {
        return when (val response = apiProvider.safeExecute { apiProvider.service.getBooking(bookingId, lang) }) {
            is NetworkResult.Success -> response.body?.let { booking ->
                // The ETag header value comes wrapped in quotes
                Result.ResultSuccess(booking.apply { etag = response.headers?.get("etag")?.replace("\"", "") })
            } ?: Result.ResultError(AppError("network error - unexpected null response body"))
            is NetworkResult.HttpError -> Result.ResultError(response.errorBody.toAppError())
            else -> Result.ResultError(AppError("network error"))
        }
    }
}
