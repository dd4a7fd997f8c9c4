/*
 * Contract for saving an address as a favourite of a given type, with an optional name, reporting
 * success or one of two error kinds.
 */
package app.favourite.usecase

import app.favourite.result.CreateFavouriteResult
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

interface CreateFavouriteUseCase {
    suspend fun createFavourite(
        address: DomainAddress,
        favouriteType: DomainFavouriteType,
        savedPlaceName: String?
    ): CreateFavouriteResult
}
