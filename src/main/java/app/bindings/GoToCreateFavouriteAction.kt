/*
 * Mirrors CreateFavouriteCoAction with the booking coordinator as receiver; invoke passes the
 * params reference on as is and returns Unit.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import app.booking.ContentAction

/**
 * Forwards create-favourite navigation params to the booking coordinator.
 */
internal class GoToCreateFavouriteAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : Function1<ContentAction.CreateFavourite, Unit> {
    override fun invoke(params: ContentAction.CreateFavourite) {
        receiver.goToCreateFavourite(params)
    }
}
