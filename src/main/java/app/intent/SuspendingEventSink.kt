package app.intent

import app.booking.ContentAction

/**
 * Accepts domain screen events on the coroutine boundary.
 */
interface SuspendingEventSink {
    /**
     * Dispatches [event] from a suspending caller.
     */
    suspend fun onEvent(event: ContentAction)
}
