/*
 * Suspending callback that reports a dismissed payment authorization to the delivery coordinator,
 * treated as a ReservationView.
 */
package app.bindings

import app.intent.ReservationView
import app.navigation2.PlaceDeliveryCoordinatorImpl

public class PaymentAuthorizationDismissAction(
    private val receiver: PlaceDeliveryCoordinatorImpl,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The delivery coordinator must implement ReservationView, or this cast throws
        // ClassCastException.
        val view = receiver as ReservationView
        view.onPaymentAuthorizationDismissed()
    }
}
