package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

/**
 * Suspending dismissal callback of the prebooking cancellation reasons, run through the coordinator.
 */
class BookingConfirmationDismissReference(
    private val receiver: PlaceBookingCoordinatorImpl,
) : suspend () -> Unit {
    override suspend operator fun invoke() = receiver.onBookingConfirmationDismissed()
}
