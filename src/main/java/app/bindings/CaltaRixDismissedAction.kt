/*
 * No-argument callback that forwards a dismissal straight to the booking coordinator's
 * onCaltaRixDismissed.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

internal class CaltaRixDismissedAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onCaltaRixDismissed()
    }
}
