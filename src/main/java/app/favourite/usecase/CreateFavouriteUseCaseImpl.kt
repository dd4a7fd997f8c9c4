/*
 * Creates a favourite. It first settles the name: custom favourites go through the formatter, with
 * the trimmed address as the fallback, and other types default to an empty name. It then builds
 * both a local DomainFavourite and the request body from the same name and address. The
 * repository's UiState decides the outcome: idle means success with the locally built favourite,
 * and an error becomes either a limit error or a general one, depending on its code.
 */
package app.favourite.usecase

import app.booking.mapper.toFavouriteType
import app.favourite.result.CreateFavouriteResult
import app.result.Result
import app.result.UiState
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import mapper.ErrorMapper
import favourites.repository.FavouriteRepository

class CreateFavouriteUseCaseImpl(
    private val favouriteRepository: FavouriteRepository,
    private val descriptionFormatter: ErrorMapper,
) : CreateFavouriteUseCase {
    override suspend fun createFavourite(
        address: DomainAddress,
        favouriteType: DomainFavouriteType,
        savedAddressName: String?
    ): CreateFavouriteResult {
        var favName = savedAddressName
        // Default name: the trimmed address description, at most 30 characters
        val fullAddress = address.description?.trim() ?: ""
        // Example: a 45-character description gives its first 30 characters, and a null
        // description gives an empty default.
        val defaultName = fullAddress.take(30)

        when (favouriteType) {
            DomainFavouriteType.CUSTOM -> {
                // An empty formatted name and a formatter error both fall back to the default
                // name.
                favName = when (val result = descriptionFormatter.format(favName)) {
                    is Result.ResultSuccess -> result.data.ifEmpty { defaultName }
                    is Result.ResultError -> defaultName
                }
            }

            else -> {
                // If favName is null we provide an empty name
                if (favName == null) {
                    favName = ""
                }
            }
        }

        // The id is null here, and the success result returns this object, not anything the
        // repository sends back.
        val favourite = DomainFavourite(null, favName, address, favouriteType)
        val favouriteRequestBody = FavouriteRequestBody(
            favName,
            toFavouriteType(favouriteType),
            address.description,
            address.coordinates?.latitude,
            address.coordinates?.longitude,
            address.types,
            address.dispatchAddressId
        )

        return when (val uiState = favouriteRepository.createFavourite(favouriteRequestBody)) {
            is UiState.UiIdle -> CreateFavouriteResult.Success(favourite)

            is UiState.UiError -> {
                // A null error or any other code gives the general Error.
                if (uiState.error?.code == FAVOURITE_ERROR) {
                    CreateFavouriteResult.FavouriteLimitError(uiState.error)
                } else {
                    CreateFavouriteResult.Error(uiState.error)
                }
            }
        }
    }

    companion object {
        private const val FAVOURITE_ERROR = "FAVORITE-ADDRESS-SERVICE-05"
    }
}
