/*
 * Handles each edit of the query field. It stores the new value, cancels any running search, and
 * starts a new one on the IO dispatcher.
 */
package app.addresssearch

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TextChangeFunction(private val receiver: SearchAddressViewModel) : Function1<TextFieldValue, Unit> {
    override fun invoke(p0: TextFieldValue) {
        receiver.query.value = p0
        val newText = p0.text
        val addressSearchJob = receiver.searchJob
        addressSearchJob?.cancel()
        // If the text equals the selected address's description, no search starts. With no
        // selection, the text is compared to null and never matches.
        if (newText != receiver.selectedAddress?.description) {
            receiver.searchJob = receiver.viewModelScope.launch(Dispatchers.IO) {
                FetchSuggestionsSuspend(receiver, newText)
            }
        }
    }
}
