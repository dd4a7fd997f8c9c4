/*
 * Resolves a suggestion id through the view model and passes a matching favourite to
 * onFavouriteSelected if that callback is set; every other result is ignored.
 */
package app.addresssearch

import address.autocomplete.AddressAutoCompleteFavourite

internal class ActionsSelectedFunctionAdapter(private val receiver: AddressViewModel) : (String) -> Unit {
	override operator fun invoke(p0: String) {
		when (val suggestion = receiver.findSuggestionById(p0)) {
			is AddressAutoCompleteFavourite -> receiver.onFavouriteSelected?.invoke(
				suggestion.favourite
			)
			else -> Unit
		}
	}
}
