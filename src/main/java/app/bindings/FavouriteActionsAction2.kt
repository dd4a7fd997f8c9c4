/*
 * Takes a DomainFavourite and passes it unchanged to the booking coordinator's
 * goToFavouriteActions, returning nothing.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import com.belronex.core.domain.model.favourites.DomainFavourite

internal class FavouriteActionsAction2(
    private val receiver: PlaceBookingCoordinatorImpl,
) : Function1<DomainFavourite, Unit> {
    override fun invoke(favourite: DomainFavourite) {
        receiver.goToFavouriteActions(favourite)
    }
}
