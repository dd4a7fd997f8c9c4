/*
 * Sends a request to add a favourite of the given type through the banner click handler as a
 * CreateFavourite action.
 */
package app.pickup

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.booking.ContentAction

class AddFavouriteFunction(private val receiver: PickupViewModel) : (DomainFavouriteType) -> Unit {
    override fun invoke(type: DomainFavouriteType) {
        receiver.onBannerClicked(ContentAction.CreateFavourite(type))
    }
}
