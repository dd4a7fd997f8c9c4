package app.bindings

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import com.belronex.core.domain.model.DomainNavigationParams

/**
 * Forwards create-favourite navigation params to the booking coordinator, seen through its
 * BookingView interface.
 */
internal class GoToCreateFavouriteAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : Function1<DomainNavigationParams.CreateFavourite, Unit> {
    /**
     * The cast fails with ClassCastException if the receiver does not also implement BookingView.
     */
    override fun invoke(params: DomainNavigationParams.CreateFavourite) {
        (receiver as BookingView).goToCreateFavourite(params)
    }
}
