package app.booking.navigation

import app.booking.DomainNavigationParams
import app.navigation2.PlaceBookingCoordinatorImpl

/**
 * Function value forwarding create-favourite params to the coordinator unchanged.
 */
class GoToCreateFavouriteFunction(private val receiver: PlaceBookingCoordinatorImpl) :
    (DomainNavigationParams.CreateFavourite) -> Unit {
    override fun invoke(params: DomainNavigationParams.CreateFavourite) {
        receiver.goToCreateFavourite(params)
    }
}
