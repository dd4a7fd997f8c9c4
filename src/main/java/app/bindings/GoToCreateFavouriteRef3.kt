package app.bindings

import app.booking.ContentAction
import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl

// Provides a callable reference to a method.
class GoToCreateFavouriteRef3(private val receiver: PlaceBookingCoordinatorImpl) : Function1<ContentAction.CreateFavourite, Unit> {
  /**
   * The favourite-creation action is passed unchanged to showState on the receiver cast as
   * BookingView.
   */
  override fun invoke(arg0: ContentAction.CreateFavourite) {
    (receiver as BookingView).showState(arg0)
  }
}
