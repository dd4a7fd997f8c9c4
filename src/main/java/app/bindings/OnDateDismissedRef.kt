package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

// Bound reference to the booking coordinator's onDateDismissed.
class OnDateDismissedRef(private val receiver: PlaceBookingCoordinatorImpl) : () -> Unit {
  /**
   * Calls onDateDismissed on the coordinator (the date sheet closes); no arguments are passed.
   */
  override fun invoke() {
    receiver.onDateDismissed()
  }
}
