package app.bindings

import app.booking.ContentAction
import app.intent.ReservationView
import app.navigation2.PlaceDeliveryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class GoToCreateFavouriteRef1(receiver: PlaceDeliveryCoordinatorImpl) : FunctionReferenceImpl(1,receiver,ReservationView::class.java,"goToCreateFavourite","goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V",0), Function1<ContentAction.CreateFavourite,Unit> {
  /**
   * The favourite-creation action is passed unchanged to showState on the receiver cast as
   * ReservationView.
   */
  override fun invoke(arg0: ContentAction.CreateFavourite) {
    (receiver as ReservationView).showState(arg0)
  }
}
