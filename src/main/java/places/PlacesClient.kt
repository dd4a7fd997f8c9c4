package places

import kotlin.coroutines.CoroutineContext

/**
 * Looks up what the booking being made needs about its pickup place (a result of type T) and keeps
 * it with the draft booking.
 */
interface PlacesClient<T> {
    /** Starts a lookup for the current pickup, running in context. */
    fun start(context: CoroutineContext)
}
