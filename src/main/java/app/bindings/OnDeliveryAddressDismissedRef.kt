/*
 * Maps dismissal of the delivery address to ReservationView.showSuccess on the delivery
 * coordinator.
 */
package app.bindings

import app.intent.ReservationView
import app.navigation2.PlaceDeliveryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class OnDeliveryAddressDismissedRef(private val receiver: PlaceDeliveryCoordinatorImpl) : Function0<Unit> {
  /**
   * The coordinator must implement ReservationView.
   */
  override fun invoke() {
    (receiver as ReservationView).showSuccess()
  }
}
