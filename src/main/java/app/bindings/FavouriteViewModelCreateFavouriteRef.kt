package app.bindings

import app.booking.DomainNavigationParams
import app.navigation2.PlaceDeliveryCoordinatorImpl

/**
 * Forwards favourite-creation parameters unchanged to the delivery coordinator's navigation.
 */
class FavouriteViewModelCreateFavouriteRef(private val receiver: PlaceDeliveryCoordinatorImpl) :
    Function1<DomainNavigationParams.CreateFavourite, Unit> {
    override fun invoke(p1: DomainNavigationParams.CreateFavourite) {
        receiver.goToCreateFavourite(p1)
    }
}
