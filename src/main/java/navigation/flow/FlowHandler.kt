/*
 * Declares an event sink that can also navigate and close its own flow.
 */
package navigation.flow

import app.intent.SuspendingEventSink

interface FlowHandler : SuspendingEventSink {
    suspend fun navigate()

    fun closeFlow()
}
