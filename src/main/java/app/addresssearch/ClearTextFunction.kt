/*
 * Clears the search. It empties the suggestion list in place and posts the emptied items, drops
 * the selected location and address, and blanks the query. Then it refetches suggestions with
 * empty text on the IO dispatcher.
 */
package app.addresssearch

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ClearTextFunction(private val receiver: SearchAddressViewModel) : Function0<Unit> {
    override fun invoke() {
        val suggestions = receiver.suggestions
        suggestions.clear()
        receiver.suggestionItems.postValue(receiver.toSuggestionItems(suggestions))
        receiver.selectedLocation.postValue(null)
        receiver.selectedAddress = null
        receiver.query.value = TextFieldValue("")
        receiver.viewModelScope.launch(Dispatchers.IO) {
            RefreshSuggestionsCoroutine(receiver, false).run()
        }
    }
}
