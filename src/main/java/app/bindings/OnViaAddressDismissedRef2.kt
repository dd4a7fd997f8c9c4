/*
 * A no-argument callback that calls onViaAddressDismissed() on the bound
 * PlaceBookingCoordinatorImpl.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

class OnViaAddressDismissedRef2(private val receiver: PlaceBookingCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.onViaAddressDismissed()
    }
}
