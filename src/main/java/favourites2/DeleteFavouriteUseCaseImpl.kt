/*
 * Deletes a favourite through the repository only when it has an id; without one, a UiError is
 * returned and the repository is not called.
 */
package favourites2

import app.error.AppError
import app.result.UiState.UiError
import app.result.UiState
import com.belronex.core.domain.model.favourites.DomainFavourite
import favourites.repository.FavouriteRepository

class DeleteFavouriteUseCaseImpl(
    private val favouriteRepository: FavouriteRepository,
) : DeleteFavouriteUseCase {

    override suspend fun deleteFavourite(favourite: DomainFavourite): UiState = favourite.id?.let {
        favouriteRepository.deleteFavourite(it)
    } ?: UiError(
        error = AppError("Unable to delete a favourite without an id.")
    )
}
