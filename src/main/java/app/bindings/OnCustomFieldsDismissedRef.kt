package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class OnCustomFieldsDismissedRef(private val receiver: PlaceBookingCoordinatorImpl) : Function0<Unit> {
  /**
   * Calls onCustomFieldsDismissed on the receiver; no arguments are passed.
   */
  override fun invoke() {
    receiver.onCustomFieldsDismissed()
  }
}
