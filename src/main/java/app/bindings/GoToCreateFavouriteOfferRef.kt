package app.bindings

import app.booking.DomainNavigationParams
import app.navigation2.PlaceBookingCoordinatorImpl

/**
 * Passes favourite-creation parameters from the offer flow to the booking coordinator, unchanged.
 */
class GoToCreateFavouriteOfferRef(private val receiver: PlaceBookingCoordinatorImpl) :
    Function1<DomainNavigationParams.CreateFavourite, Unit> {
    override fun invoke(p1: DomainNavigationParams.CreateFavourite) {
        receiver.goToCreateFavourite(p1)
    }
}
