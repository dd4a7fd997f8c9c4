/*
 * Outcome of creating a favourite: success carries the favourite, and the limit and general errors
 * carry an optional AppError.
 */
package app.favourite.result

import com.belronex.core.domain.model.favourites.DomainFavourite
import app.error.AppError

sealed class CreateFavouriteResult {
    data class Success(val favourite: DomainFavourite) : CreateFavouriteResult()

    data class FavouriteLimitError(val error: AppError?) : CreateFavouriteResult()

    data class Error(val error: AppError? = null) : CreateFavouriteResult()
}
