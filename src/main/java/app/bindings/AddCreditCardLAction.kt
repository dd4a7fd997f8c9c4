/*
 * Wraps the delivery coordinator as a no-argument callback that casts it to ReservationView and
 * calls goToAddCreditCard.
 */
package app.bindings

import app.intent.ReservationView
import app.navigation2.PlaceDeliveryCoordinatorImpl

internal class AddCreditCardLAction(
    private val receiver: PlaceDeliveryCoordinatorImpl,
) : Function0<Unit> {
    override fun invoke() {
        (receiver as ReservationView).goToAddCreditCard()
    }
}
