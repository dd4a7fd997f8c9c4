package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Opens the store rating prompt, running the coordinator's suspend step in the caller's Continuation.
 */
internal class StoreRatingPromptAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : Function1<Continuation<*>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Continuation<*>): Any? {
        return (suspend { receiver.goToStoreRatingPrompt() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
