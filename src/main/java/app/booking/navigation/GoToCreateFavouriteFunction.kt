/*
 * Wraps PlaceBookingCoordinatorImpl.goToCreateFavourite as a function value that passes on the
 * CreateFavourite action unchanged.
 */
package app.booking.navigation

import app.booking.ContentAction
import app.navigation2.PlaceBookingCoordinatorImpl

class GoToCreateFavouriteFunction(private val receiver: PlaceBookingCoordinatorImpl) :
    (ContentAction.CreateFavourite) -> Unit {
    override fun invoke(params: ContentAction.CreateFavourite) {
        receiver.goToCreateFavourite(params)
    }
}
