/*
 * Forwards to the owner's finishSelection and adds no work of its own.
 */
package app.addresssearch

internal suspend fun SuggestionSelectedSuspend(owner: AddressViewModel) {
    owner.finishSelection()
}
