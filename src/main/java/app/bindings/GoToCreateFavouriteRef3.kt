package app.bindings

import app.booking.ContentAction
import app.navigation2.PlaceBookingCoordinatorImpl

// Provides a callable reference to a method.
class GoToCreateFavouriteRef3(private val receiver: PlaceBookingCoordinatorImpl) : Function1<ContentAction.CreateFavourite, Unit> {
  /**
   * The favourite-creation action is passed unchanged to goToCreateFavourite on the receiver.
   */
  override fun invoke(arg0: ContentAction.CreateFavourite) {
    receiver.goToCreateFavourite(arg0)
  }
}
