/*
 * A no-argument callback that forwards to onDateDismissed() on the bound
 * PlaceDeliveryCoordinatorImpl.
 */
package app.bindings

import app.navigation2.PlaceDeliveryCoordinatorImpl

class OnDateDismissedRef2(private val receiver: PlaceDeliveryCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.onDateDismissed()
    }
}
