/*
 * One-argument callback that forwards a CreateFavourite action to the booking coordinator's
 * goToCreateFavourite without changing it.
 */
package app.bindings

import app.booking.ContentAction
import app.navigation2.PlaceBookingCoordinatorImpl

class GoToCreateFavouriteOfferRef(private val receiver: PlaceBookingCoordinatorImpl) :
    Function1<ContentAction.CreateFavourite, Unit> {
    override fun invoke(p1: ContentAction.CreateFavourite) {
        receiver.goToCreateFavourite(p1)
    }
}
