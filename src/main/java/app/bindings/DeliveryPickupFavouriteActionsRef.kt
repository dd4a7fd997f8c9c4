package app.bindings

import app.navigation2.PlaceDeliveryCoordinatorImpl
import com.belronex.core.domain.model.favourites.DomainFavourite

/** Opens one favourite's actions from the delivery pickup search through the delivery coordinator. */
class DeliveryPickupFavouriteActionsRef(private val receiver: PlaceDeliveryCoordinatorImpl) : (DomainFavourite) -> Unit {
    override fun invoke(p1: DomainFavourite) {
        receiver.goToFavouriteActions(p1)
    }
}
