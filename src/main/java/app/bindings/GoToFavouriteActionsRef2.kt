package app.bindings

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class GoToFavouriteActionsRef2(receiver: PlaceBookingCoordinatorImpl) : FunctionReferenceImpl(1,receiver,BookingView::class.java,"goToFavouriteActions","goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V",0), Function1<DomainFavourite,Any?> {
  /**
   * Passes the favourite unchanged to goToFavouriteActions on the receiver.
   */
  override fun invoke(arg0: DomainFavourite) {
    (receiver as PlaceBookingCoordinatorImpl).goToFavouriteActions(arg0)
  }
}
