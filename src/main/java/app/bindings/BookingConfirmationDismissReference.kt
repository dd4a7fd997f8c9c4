package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation

/**
 * Suspending dismissal callback; the continuation is passed through to the coordinator.
 */
internal class BookingConfirmationDismissReference(
    private val receiver: PlaceBookingCoordinatorImpl,
) : Function1<Continuation<*>, Any?> {
    /**
     * Returns whatever the coordinator returns, including a suspension marker.
     */
    override operator fun invoke(p1: Continuation<*>): Any? = receiver.onBookingConfirmationDismissed(p1)
}
