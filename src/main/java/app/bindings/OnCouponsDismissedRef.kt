/*
 * No-argument callback that forwards to the booking coordinator's onCouponsDismissed.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

class OnCouponsDismissedRef(private val receiver: PlaceBookingCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.onCouponsDismissed()
    }
}
