/*
 * Waits 350 ms, then fetches suggestions for the text, showing loading and not forcing a refresh.
 */
package app.addresssearch

import kotlinx.coroutines.delay

internal suspend fun FetchSuggestionsSuspend(owner: SearchAddressViewModel, text: String) {
    delay(350)
    owner.fetchAddressSuggestions(text, true, false)
}
