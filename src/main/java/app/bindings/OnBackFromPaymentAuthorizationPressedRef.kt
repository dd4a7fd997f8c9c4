/*
 * A class with a suspend invoke operator, callable only from a coroutine, that forwards to
 * onBackFromPaymentAuthorizationPressed().
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

class OnBackFromPaymentAuthorizationPressedRef(private val receiver: PlaceBookingCoordinatorImpl) {
    suspend operator fun invoke() {
        receiver.onBackFromPaymentAuthorizationPressed()
    }
}
