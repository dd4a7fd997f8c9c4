/*
 * This is a plain class with a suspend invoke operator, so it is called like a function from a
 * coroutine and forwards to goToPaymentAuthorizationConfirmed().
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

class GoToPaymentAuthorizationConfirmedRef(private val receiver: PlaceBookingCoordinatorImpl) {
    suspend operator fun invoke() {
        receiver.goToPaymentAuthorizationConfirmed()
    }
}
