/*
 * Calls fetchAddressSuggestions with empty text and false as its second argument, passing skipText
 * through as the third.
 */
package app.addresssearch

internal class RefreshSuggestionsCoroutine(
    private val viewModel: SearchAddressViewModel,
    private val skipText: Boolean
) {
    suspend fun run() {
        viewModel.fetchAddressSuggestions("", false, skipText)
    }
}
