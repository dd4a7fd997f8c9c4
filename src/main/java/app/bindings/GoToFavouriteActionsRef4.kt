/*
 * A one-argument callback that hands the DomainFavourite it receives straight to
 * goToFavouriteActions on the bound PlaceBookingCoordinatorImpl.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import com.belronex.core.domain.model.favourites.DomainFavourite

class GoToFavouriteActionsRef4(private val receiver: PlaceBookingCoordinatorImpl) : Function1<DomainFavourite, Unit> {
    override fun invoke(p1: DomainFavourite) {
        receiver.goToFavouriteActions(p1)
    }
}
