package app.bindings

import app.delivery3.DeliveryOrderViewModel3

/** Tells the delivery order view model that the pickup has been set. */
class DeliveryPickupSetAction(private val receiver: DeliveryOrderViewModel3) : () -> Unit {
    override fun invoke() {
        receiver.onPickupAddressSet()
    }
}
