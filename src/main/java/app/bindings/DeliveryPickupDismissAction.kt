package app.bindings

import app.navigation2.PlaceDeliveryCoordinatorImpl

/** The delivery pickup search was closed: back to the order form. */
class DeliveryPickupDismissAction(private val receiver: PlaceDeliveryCoordinatorImpl) : () -> Unit {
    override fun invoke() {
        receiver.onPickupAddressDismissed()
    }
}
