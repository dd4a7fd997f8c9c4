/*
 * Function adapter that wraps a favourite type in ContentAction.CreateFavourite and hands it to
 * the view model's onAddressChosen callback, doing nothing while that callback is null.
 */
package app.addresssearch

import app.booking.ContentAction
import com.belronex.core.domain.model.favourites.DomainFavouriteType

internal class AddFavouriteFunctionAdapter(private val receiver: AddressViewModel) : (DomainFavouriteType) -> Unit {
	override operator fun invoke(p0: DomainFavouriteType) {
		receiver.onAddressChosen?.invoke(ContentAction.CreateFavourite(p0))
	}
}
