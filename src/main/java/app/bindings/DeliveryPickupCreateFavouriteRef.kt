package app.bindings

import app.booking.ContentAction
import app.navigation2.PlaceDeliveryCoordinatorImpl

/** Opens the create-favourite screen from the delivery pickup search through the delivery coordinator. */
class DeliveryPickupCreateFavouriteRef(private val receiver: PlaceDeliveryCoordinatorImpl) :
    (ContentAction.CreateFavourite) -> Unit {
    override fun invoke(p1: ContentAction.CreateFavourite) {
        receiver.goToCreateFavourite(p1)
    }
}
