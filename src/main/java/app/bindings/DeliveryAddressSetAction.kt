/*
 * Callback that tells the delivery order view model a delivery address has been set.
 */
package app.bindings

import app.delivery3.DeliveryOrderViewModel3

public class DeliveryAddressSetAction(
    private val receiver: DeliveryOrderViewModel3,
) : () -> Unit {
    override fun invoke() {
        receiver.onDeliveryAddressSet()
    }
}
