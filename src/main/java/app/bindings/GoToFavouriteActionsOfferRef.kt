/*
 * Forwards a favourite unchanged to the booking coordinator's goToFavouriteActions, exposed as a
 * plain one-argument function.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import com.belronex.core.domain.model.favourites.DomainFavourite

class GoToFavouriteActionsOfferRef(private val receiver: PlaceBookingCoordinatorImpl) :
    Function1<DomainFavourite, Unit> {
    override fun invoke(p1: DomainFavourite) {
        receiver.goToFavouriteActions(p1)
    }
}
