/*
 * No-argument callback that forwards to the delivery coordinator's onPickupAddressDismissed.
 */
package app.bindings

import app.navigation2.PlaceDeliveryCoordinatorImpl

class OnPickupAddressDismissedRef(private val receiver: PlaceDeliveryCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.onPickupAddressDismissed()
    }
}
