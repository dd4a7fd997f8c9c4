/*
 * Binds the delivery coordinator so that a favourite-creation action is handed to
 * ReservationView.showState.
 */
package app.bindings

import app.booking.ContentAction
import app.intent.ReservationView
import app.navigation2.PlaceDeliveryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class GoToCreateFavouriteRef1(private val receiver: PlaceDeliveryCoordinatorImpl) : Function1<ContentAction.CreateFavourite,Unit> {
  /**
   * The coordinator must implement ReservationView; the action is passed on unchanged.
   */
  override fun invoke(arg0: ContentAction.CreateFavourite) {
    (receiver as ReservationView).showState(arg0)
  }
}
