package app.bindings

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class OnCustomFieldsDismissedRef(private val receiver: PlaceBookingCoordinatorImpl) : Function0<Unit> {
  /**
   * Casts the receiver to BookingView and calls resetForm; no arguments are passed.
   */
  override fun invoke() {
    (receiver as BookingView).resetForm()
  }
}
