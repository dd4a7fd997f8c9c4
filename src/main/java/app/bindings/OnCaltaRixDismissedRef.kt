/*
 * A no-argument callback that calls onCaltaRixDismissed() on the bound
 * PlaceBookingCoordinatorImpl.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

class OnCaltaRixDismissedRef(private val receiver: PlaceBookingCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.onCaltaRixDismissed()
    }
}
