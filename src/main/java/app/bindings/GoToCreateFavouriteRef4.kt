package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import com.belronex.core.domain.model.DomainNavigationParams

/**
 * Passes the create-favourite navigation params through unchanged to the coordinator.
 */
class GoToCreateFavouriteRef4(private val receiver: PlaceBookingCoordinatorImpl) : Function1<DomainNavigationParams.CreateFavourite, Unit> {
    override fun invoke(p1: DomainNavigationParams.CreateFavourite) {
        receiver.goToCreateFavourite(p1)
    }
}
