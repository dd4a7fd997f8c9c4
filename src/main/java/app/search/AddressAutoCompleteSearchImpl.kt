package app.search

import address.autocomplete.AddressAutoCompleteAddFavourite
import address.autocomplete.AddressAutoCompleteFavourite
import address.autocomplete.AddressAutoCompleteHeader
import address.autocomplete.AddressAutoCompleteHeaderType
import address.autocomplete.AddressAutoCompleteItem
import address.autocomplete.AddressAutoCompleteItems
import address.autocomplete.AddressAutoCompleteRecent
import address.autocomplete.AddressAutoCompleteSearch
import address.autocomplete.AddressAutoCompleteSuggestion
import app.address.AddressRepository
import app.favourites.FavouriteRepository
import app.result.Result
import app.trip.TripFetcher
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import configuration.ConfigurationRepository

/**
 * The address search of the pickup and address sheets: the backend's suggestions for the typed
 * text (through the address repository), under one header, with the provider's mark when it has
 * one. Without a text there is nothing to suggest: a blank query is answered, without a search,
 * with the passenger's favourites (home and work, or rows inviting to save them, then the own
 * places) and recent places, each under its header, as far as [favourites] and [recents] are given
 * and answer.
 */
class AddressAutoCompleteSearchImpl @JvmOverloads constructor(
    private val addressRepository: AddressRepository,
    private val configurationRepository: ConfigurationRepository,
    private val favourites: FavouriteRepository? = null,
    private val recents: TripFetcher? = null,
) : AddressAutoCompleteSearch {

    override suspend fun fetchAddresses(isInCountryOnly: Boolean, query: String): Result<AddressAutoCompleteItems> {
        if (query.isBlank()) {
            return Result.ResultSuccess(AddressAutoCompleteItems(favouriteItems() + recentItems(), null))
        }
        // An empty country code leaves the search unrestricted.
        val countryCode = if (isInCountryOnly) configurationRepository.countryCode() else ""
        return when (val result = addressRepository.getSuggestions(query, countryCode, null)) {
            is Result.ResultSuccess -> {
                val suggestions: List<AddressAutoCompleteItem> = result.data.suggestions.map {
                    AddressAutoCompleteSuggestion(id = it.id, address = it.address)
                }
                val items = if (suggestions.isEmpty()) {
                    emptyList()
                } else {
                    listOf(AddressAutoCompleteHeader(type = AddressAutoCompleteHeaderType.SUGGESTIONS)) + suggestions
                }
                Result.ResultSuccess(AddressAutoCompleteItems(items, result.data.provider))
            }
            is Result.ResultError -> result
        }
    }

    /** The favourites section; none when they can't be read. */
    private suspend fun favouriteItems(): List<AddressAutoCompleteItem> {
        val result = favourites?.fetchFavourites(MAX_FAVOURITES) as? Result.ResultSuccess ?: return emptyList()
        val data = result.data
        val rows = listOf(
            data.home?.let { favourite -> favourite.id?.let { AddressAutoCompleteFavourite(it, favourite) } }
                ?: AddressAutoCompleteAddFavourite(type = DomainFavouriteType.HOME),
            data.work?.let { favourite -> favourite.id?.let { AddressAutoCompleteFavourite(it, favourite) } }
                ?: AddressAutoCompleteAddFavourite(type = DomainFavouriteType.WORK),
        ) + data.customs.mapNotNull { favourite -> favourite.id?.let { AddressAutoCompleteFavourite(it, favourite) } }
        return listOf(AddressAutoCompleteHeader(type = AddressAutoCompleteHeaderType.FAVOURITES)) + rows
    }

    /** The recent places section; none when there are none or they can't be read. */
    private suspend fun recentItems(): List<AddressAutoCompleteItem> {
        val result = recents?.fetchRecents(MAX_RECENTS) as? Result.ResultSuccess ?: return emptyList()
        val rows = result.data?.recents.orEmpty().map { AddressAutoCompleteRecent(it.id, it) }
        if (rows.isEmpty()) return emptyList()
        return listOf(AddressAutoCompleteHeader(type = AddressAutoCompleteHeaderType.RECENTS)) + rows
    }

    private companion object {
        const val MAX_FAVOURITES = 20
        const val MAX_RECENTS = 5
    }
}
