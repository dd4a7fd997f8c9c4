/*
 * Callback that reports dismissal of the delivery address step to the delivery coordinator,
 * treated as a ReservationView.
 */
package app.bindings

import app.intent.ReservationView
import app.navigation2.PlaceDeliveryCoordinatorImpl

public class DeliveryAddressDismissAction(
    private val receiver: PlaceDeliveryCoordinatorImpl,
) : () -> Unit {
    override fun invoke() {
        // The delivery coordinator must implement ReservationView, or this cast throws
        // ClassCastException.
        val view = receiver as ReservationView
        view.onDeliveryAddressDismissed()
    }
}
