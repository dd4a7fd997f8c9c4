package app.bindings

import app.intent.ReservationView
import app.navigation2.PlaceDeliveryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class OnDeliveryAddressDismissedRef(receiver: PlaceDeliveryCoordinatorImpl) : FunctionReferenceImpl(0,receiver,ReservationView::class.java,"onDeliveryAddressDismissed","onDeliveryAddressDismissed()V",0), Function0<Unit> {
  /**
   * Casts the receiver to ReservationView and calls showSuccess; no arguments are passed.
   */
  override fun invoke() {
    (receiver as ReservationView).showSuccess()
  }
}
