package app.booking.navigation

import app.navigation2.PlaceBookingCoordinatorImpl

/**
 * Bound reference to the booking coordinator's goToPaymentSelector: the payment method list of the ride.
 */
class BookingFlowGoToPaymentSelectorRef(private val view: PlaceBookingCoordinatorImpl) : () -> Unit {
    override fun invoke() = view.goToPaymentSelector()
}
