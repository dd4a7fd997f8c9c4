package app.bindings

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation

/**
 * Reports a dismissed booking confirmation, passing the Continuation on so the call can suspend.
 */
internal class BookingConfirmationDismissedAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : Function1<Continuation<*>, Any?> {
    override fun invoke(continuation: Continuation<*>): Any? {
        // A suspension marker from the coordinator is returned to the caller as is.
        return (receiver as BookingView).onBookingConfirmationDismissed(continuation)
    }
}
