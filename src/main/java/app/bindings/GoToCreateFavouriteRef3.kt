package app.bindings

import app.booking.ContentAction
import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class GoToCreateFavouriteRef3(receiver: PlaceBookingCoordinatorImpl) : FunctionReferenceImpl(1,receiver,BookingView::class.java,"goToCreateFavourite","goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V",0), Function1<ContentAction.CreateFavourite,Unit> {
  /**
   * The favourite-creation action is passed unchanged to showState on the receiver cast as
   * BookingView.
   */
  override fun invoke(arg0: ContentAction.CreateFavourite) {
    (receiver as BookingView).showState(arg0)
  }
}
