package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

/**
 * Reports a dismissed booking confirmation to the coordinator (suspends until it has navigated).
 */
class BookingConfirmationDismissedAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.onBookingConfirmationDismissed()
    }
}
