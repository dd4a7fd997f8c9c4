/*
 * Binds the delivery coordinator so that a chosen favourite is passed to
 * ReservationView.markFavourite.
 */
package app.bindings

import app.intent.ReservationView
import app.navigation2.PlaceDeliveryCoordinatorImpl
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class GoToFavouriteActionsRef1(private val receiver: PlaceDeliveryCoordinatorImpl) : Function1<DomainFavourite,Unit> {
  /**
   * The coordinator must implement ReservationView, or the cast throws.
   */
  override fun invoke(arg0: DomainFavourite) {
    (receiver as ReservationView).markFavourite(arg0)
  }
}
