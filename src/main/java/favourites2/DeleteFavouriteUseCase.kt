/*
 * Contract for deleting a favourite and reporting the outcome as a UiState.
 */
package favourites2

import app.result.UiState
import com.belronex.core.domain.model.favourites.DomainFavourite

interface DeleteFavouriteUseCase {
    suspend fun deleteFavourite(favourite: DomainFavourite): UiState
}
