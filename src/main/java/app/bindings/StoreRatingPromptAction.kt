package app.bindings

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation

/**
 * Opens the store rating prompt; the Continuation is ignored and the result returned.
 */
internal class StoreRatingPromptAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : Function1<Continuation<*>, Any?> {
    override fun invoke(continuation: Continuation<*>): Any? {
        return (receiver as BookingView).goToStoreRatingPrompt()
    }
}
