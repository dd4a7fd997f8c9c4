package app.bindings

import app.booking.DomainNavigationParams
import app.history.HistoryCoordinatorImpl

/**
 * Forwards favourite-creation parameters from history to the coordinator, passing them unchanged.
 */
class GoToCreateFavouriteBookingRef(private val receiver: HistoryCoordinatorImpl) :
    Function1<DomainNavigationParams.CreateFavourite, Unit> {
    override fun invoke(p1: DomainNavigationParams.CreateFavourite) {
        receiver.goToCreateFavourite(p1)
    }
}
