/*
 * Implements the favourites repository over the network API, wrapping each call in safeExecute and
 * mapping its NetworkResult to app-level results. Writes return UiState: success becomes idle, an
 * HTTP error becomes an error built from the server's error body, and any other outcome becomes an
 * error with a fixed message. Fetching returns a Result of domain favourites and removes entries
 * that lack a usable id.
 */
package favourites3

import app.booking.mapper.toDomainFavourite
import app.core.NetworkClient
import app.core.NetworkResult
import app.di.toAppError
import app.error.AppError
import app.favourites.FavouriteRepository
import app.result.Result
import app.result.UiState
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import favourites.DomainFavourites

class FavouritesNetworkDataSource(
    private val api: NetworkClient<FavouritesApi>
) : FavouriteRepository {

    override suspend fun createFavourite(request: FavouriteRequestBody): UiState {
        // Success carries no payload, so UiIdle only signals that the call completed.
        return when (val result = api.safeExecute { api.service.createFavourite(request) }) {
            is NetworkResult.Success -> UiState.UiIdle
            is NetworkResult.HttpError -> UiState.UiError(result.errorBody.toAppError())
            else -> UiState.UiError(AppError("network error - unable to create favourite"))
        }
    }

    override suspend fun editFavourite(favouriteId: String, request: FavouriteRequestBody): UiState {
        return when (val result = api.safeExecute { api.service.editFavourite(favouriteId, request) }) {
            is NetworkResult.Success -> UiState.UiIdle
            is NetworkResult.HttpError -> UiState.UiError(result.errorBody.toAppError())
            else -> UiState.UiError(AppError("network error - unable to edit favourite"))
        }
    }

    override suspend fun deleteFavourite(favouriteId: String): UiState {
        return when (val result = api.safeExecute { api.service.deleteFavourite(favouriteId) }) {
            is NetworkResult.Success -> UiState.UiIdle
            is NetworkResult.HttpError -> UiState.UiError(result.errorBody.toAppError())
            else -> UiState.UiError(AppError("network error - unable to delete favourite"))
        }
    }

    override suspend fun fetchFavourites(maxPerPage: Int): Result<DomainFavourites> {
        // The page is fixed at 0, so later pages are never requested and at most maxPerPage
        // entries are asked for.
        val page = 0
        return when (val result = api.safeExecute { api.service.fetchFavourites(page, maxPerPage) }) {
            is NetworkResult.Success -> {
                // For example, customs with ids "a", " " and null keep only "a". A missing customs
                // list becomes empty, while a missing home or work stays null.
                when (val body = result.body) {
                    // A successful response with no body is still reported as an error.
                    null -> Result.ResultError(AppError("network error - unexpected null response body"))
                    // Favourites without an id are dropped
                    else -> Result.ResultSuccess(
                        DomainFavourites(
                            home = body.home?.let { if (it.id.isNullOrBlank()) null else it.toDomainFavourite() },
                            work = body.work?.let { if (it.id.isNullOrBlank()) null else it.toDomainFavourite() },
                            customs = body.customs?.filterNot { it.id.isNullOrBlank() }?.map { it.toDomainFavourite() } ?: emptyList()
                        )
                    )
                }
            }
            is NetworkResult.HttpError -> Result.ResultError(result.errorBody.toAppError())
            else -> Result.ResultError(AppError("network error - unable to fetch favourites"))
        }
    }
}
