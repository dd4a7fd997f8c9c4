package app.favourites

import app.result.Result
import app.result.UiState
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import favourites.DomainFavourites

/**
 * The passenger's saved places on the backend: create, change, delete and read them.
 */
interface FavouriteRepository {
    suspend fun createFavourite(request: FavouriteRequestBody): UiState

    suspend fun editFavourite(favouriteId: String, request: FavouriteRequestBody): UiState

    suspend fun deleteFavourite(favouriteId: String): UiState

    /** Home, work and at most [maxPerPage] own places. */
    suspend fun fetchFavourites(maxPerPage: Int): Result<DomainFavourites>
}
