/*
 * A one-argument callback that passes the ContentAction.CreateFavourite it receives, unchanged, to
 * goToCreateFavourite on the bound PlaceBookingCoordinatorImpl.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import app.booking.ContentAction

class GoToCreateFavouriteRef4(private val receiver: PlaceBookingCoordinatorImpl) : Function1<ContentAction.CreateFavourite, Unit> {
    override fun invoke(p1: ContentAction.CreateFavourite) {
        receiver.goToCreateFavourite(p1)
    }
}
