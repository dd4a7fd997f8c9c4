/*
 * Selects the address the suggestion already carries, with no detail lookup by id.
 */
package app.addresssearch

import address.autocomplete.AddressAutoCompleteSuggestion

internal class SuggestionSelectedFallbackCoroutine(
    private val viewModel: SearchAddressViewModel,
    private val item: AddressAutoCompleteSuggestion
) {
    suspend fun run() {
        viewModel.onAddressSelected(item.address)
    }
}
