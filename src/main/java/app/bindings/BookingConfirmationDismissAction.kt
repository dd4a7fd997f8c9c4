/*
 * Suspending callback that tells the booking coordinator the booking confirmation was dismissed,
 * so it can only be invoked from a coroutine.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

public class BookingConfirmationDismissAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.onBookingConfirmationDismissed()
    }
}
