/*
 * Implements RatingRepository over RatingsApi, running each call through
 * NetworkClient.safeExecute. Rating creation reports a UiState, while feedback fetching returns a
 * Result. In both, an HttpError is mapped with toAppError and any other non-success gets a fixed
 * AppError.
 */
package ratings.datasource

import app.booking.domain.NavigationHost
import app.core.NetworkClient
import app.core.NetworkResult
import app.error.AppError
import app.di.toAppError
import app.rating.RatingRepository
import app.result.Result
import app.result.Result.ResultError
import app.result.Result.ResultSuccess
import app.result.UiState
import app.result.UiState.UiError
import app.result.UiState.UiIdle
import com.belronex.core.data.model.ratings.CreateRatingRequestBody

class RatingsNetworkDataSource(val api: NetworkClient<RatingsApi>): RatingRepository {
    /**
     * Success carries no data, so it maps to UiIdle rather than to a value.
     */
    override suspend fun createBookingRating(bookingId: String, body: CreateRatingRequestBody): UiState {
        api.safeExecute(block = { api.service.createBookingRating(bookingId = bookingId, body) }).also {  response ->
            return when (response) {
                is NetworkResult.Success -> UiIdle
                is NetworkResult.HttpError -> UiError(response.errorBody.toAppError())
                else -> UiError(AppError("network error - unable to create booking rating"))
            }
        }
    }

    /**
     * Feedback items are turned into NavigationHost text/value pairs. For example, three feedbacks
     * where one has a null value yield two entries.
     */
    override suspend fun fetchRatingFeedbacks(fleetId: String, lang: String): Result<List<NavigationHost>> {
        api.safeExecute(block = { api.service.fetchRatingFeedbacks(lang = lang, fleetId = fleetId) }).also {  response ->
            return when (response) {
                is NetworkResult.Success -> {
                    // feedbacks without text or value are skipped
                    val ratings = response.body?.mapNotNull { feedback ->
                        NavigationHost(text = feedback.text ?: return@mapNotNull null, value = feedback.value ?: return@mapNotNull null)
                    } ?: listOf()
                    // A null response body gives an empty list here, which still counts as success
                    // rather than as an error.
                    ResultSuccess(ratings)
                }
                is NetworkResult.HttpError -> ResultError(response.errorBody.toAppError())
                else -> ResultError(AppError("network error - unable to create booking rating"))
            }
        }
    }
}
