/*
 * Casts the delivery coordinator to ReservationView and calls onPaymentDismissed, taking no
 * argument and returning nothing.
 */
package app.bindings

import app.intent.ReservationView
import app.navigation2.PlaceDeliveryCoordinatorImpl

internal class PaymentDismissedAction(
    private val receiver: PlaceDeliveryCoordinatorImpl,
) : Function0<Unit> {
    override fun invoke() {
        (receiver as ReservationView).onPaymentDismissed()
    }
}
