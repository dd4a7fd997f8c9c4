/*
 * Hands a CreateFavourite action unchanged to the history coordinator's goToCreateFavourite, as a
 * one-argument callback.
 */
package app.bindings

import app.booking.ContentAction
import app.history.HistoryCoordinatorImpl

class GoToCreateFavouriteBookingRef(private val receiver: HistoryCoordinatorImpl) :
    Function1<ContentAction.CreateFavourite, Unit> {
    override fun invoke(p1: ContentAction.CreateFavourite) {
        receiver.goToCreateFavourite(p1)
    }
}
