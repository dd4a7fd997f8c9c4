package app.paymentauthorization

import app.intent.PlaceBookingCoordinator

/**
 * The booking flow's step once the payment authorization's confirmation has been shown: the
 * coordinator learns that the payment is authorized, then the booking goes on as a confirmed one
 * (hand-on to ride tracking).
 */
object PaymentAuthorizationSteps {

    @JvmStatic
    fun onConfirmationShown(coordinator: PlaceBookingCoordinator): suspend () -> Unit = {
        coordinator.onPaymentAuthorized()
        coordinator.onBookingConfirmed()
    }
}
