/*
 * No-argument callback forwarding a date dismissal directly to the booking coordinator's
 * onDateDismissed.
 */
package app.bindings

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl

class DateDismissedAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onDateDismissed()
    }
}
