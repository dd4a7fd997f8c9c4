package app.search

import address.autocomplete.AddressAutoCompleteHeader
import address.autocomplete.AddressAutoCompleteHeaderType
import address.autocomplete.AddressAutoCompleteItem
import address.autocomplete.AddressAutoCompleteItems
import address.autocomplete.AddressAutoCompleteSearch
import address.autocomplete.AddressAutoCompleteSuggestion
import app.address.AddressRepository
import app.result.Result
import configuration.ConfigurationRepository

/**
 * The address search of the pickup and address sheets: the backend's suggestions for the typed
 * text (through the address repository), under one header, with the provider's mark when it has
 * one. Without a text there is nothing to suggest, so an empty list is answered without a request.
 */
class AddressAutoCompleteSearchImpl(
    private val addressRepository: AddressRepository,
    private val configurationRepository: ConfigurationRepository,
) : AddressAutoCompleteSearch {

    override suspend fun fetchAddresses(isInCountryOnly: Boolean, query: String): Result<AddressAutoCompleteItems> {
        if (query.isBlank()) {
            return Result.ResultSuccess(AddressAutoCompleteItems(emptyList(), null))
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
}
