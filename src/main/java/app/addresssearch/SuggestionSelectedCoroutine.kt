/*
 * Fetches full details for a chosen autocomplete suggestion by its id. On success, it passes the
 * resulting DomainAddress to onAddressSelected; an error leaves the selection unchanged.
 */
package app.addresssearch

import address.autocomplete.AddressAutoCompleteSuggestion
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress

internal class SuggestionSelectedCoroutine(
    private val viewModel: SearchAddressViewModel,
    private val item: AddressAutoCompleteSuggestion
) {
    suspend fun run() {
        val r = viewModel.fetchAddressSuggestionsDetailsUseCase(item.id)
        if (r is Result.ResultSuccess<*>) {
            // The cast throws ClassCastException if the success data is not a DomainAddress.
            val addressDetails = r.data as DomainAddress
            viewModel.onAddressSelected(addressDetails)
        } else if (r is Result.ResultError) {
            // Errors are ignored here
        }
    }
}
