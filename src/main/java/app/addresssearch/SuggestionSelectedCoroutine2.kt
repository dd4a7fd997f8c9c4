/*
 * Handles a chosen address suggestion by fetching its full details. On success it writes them into
 * the selected destination field, or replaces the selected address, and then finishes the
 * selection. A failed fetch posts a generic error message instead.
 */
package app.addresssearch

import app.event.Event
import app.fields.FirstAddressFieldType
import app.fields.SecondAddressFieldType
import app.messages.GenericErrorMessage
import app.result.DomainResult
import app.suggestions.AddressSuggestion

class SuggestionSelectedHandler(
    private val state: AddressViewModel,
    private val suggestion: AddressSuggestion
) {
    suspend operator fun invoke() {
        val detailsResult = state.fetchAddressSuggestionsDetailsUseCase(suggestion.address)
        // On Error nothing is written and finishSelection is not called; only a
        // GenericErrorMessage event is posted to messageEvent.
        when (detailsResult) {
            is DomainResult.Success -> {
                // The first and second field types each fill their own slot in
                // destinationFieldState, and any other field type replaces the selected address.
                when (state.selectedFieldType) {
                    FirstAddressFieldType -> state.destinationFieldState.firstAddress = detailsResult.data
                    SecondAddressFieldType -> state.destinationFieldState.secondAddress = detailsResult.data
                    else -> state.replaceSelectedAddress(detailsResult.data)
                }
                // This is reached only after a successful fetch, once the details have been
                // stored.
                state.finishSelection()
            }

            is DomainResult.Error -> state.messageEvent.postValue(Event(GenericErrorMessage()))
        }
    }
}
