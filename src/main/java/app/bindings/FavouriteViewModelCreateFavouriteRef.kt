/*
 * One-argument callback that hands a CreateFavourite action unchanged to the delivery
 * coordinator's goToCreateFavourite, so callers hold a function rather than the coordinator.
 */
package app.bindings

import app.booking.ContentAction
import app.navigation2.PlaceDeliveryCoordinatorImpl

class FavouriteViewModelCreateFavouriteRef(private val receiver: PlaceDeliveryCoordinatorImpl) :
    Function1<ContentAction.CreateFavourite, Unit> {
    override fun invoke(p1: ContentAction.CreateFavourite) {
        receiver.goToCreateFavourite(p1)
    }
}
