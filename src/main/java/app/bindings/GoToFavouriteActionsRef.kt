/*
 * One-argument callback that passes a favourite straight to the delivery coordinator's
 * goToFavouriteActions.
 */
package app.bindings

import app.navigation2.PlaceDeliveryCoordinatorImpl
import com.belronex.core.domain.model.favourites.DomainFavourite

class GoToFavouriteActionsRef(private val receiver: PlaceDeliveryCoordinatorImpl) :
    Function1<DomainFavourite, Unit> {
    override fun invoke(p1: DomainFavourite) {
        receiver.goToFavouriteActions(p1)
    }
}
