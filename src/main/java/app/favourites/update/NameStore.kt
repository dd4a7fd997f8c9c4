package app.favourites.update

import app.booking.mapper.toFavouriteType
import app.error.AppError
import app.favourites.FavouriteRepository
import app.result.UiState
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.domain.model.favourites.DomainFavourite

/**
 * Saves a favourite's changed name on the backend (the edit screen's save).
 */
interface NameStore {
    suspend fun updateFavouriteName(favourite: DomainFavourite): UiState
}

/**
 * [NameStore] over the favourites backend: sends the favourite as it now is (its name, type and address) to
 * PATCH /v1/favorites/{id}. A favourite without an id never reaches the backend and gives UiError.
 */
class NameStoreImpl(
    private val favouriteRepository: FavouriteRepository,
) : NameStore {
    override suspend fun updateFavouriteName(favourite: DomainFavourite): UiState {
        val id = favourite.id ?: return UiState.UiError(error = AppError("Unable to edit a favourite without an id."))
        val address = favourite.address
        return favouriteRepository.editFavourite(
            id,
            FavouriteRequestBody(
                favourite.name,
                toFavouriteType(favourite.type),
                address.description,
                address.coordinates?.latitude,
                address.coordinates?.longitude,
                address.types,
                address.dispatchAddressId,
            ),
        )
    }
}
