package listener

import app.intent.SuspendingEventSink

/**
 * Receives plain text messages, alongside the suspending event sink contract.
 */
public interface StringListener : SuspendingEventSink {
    fun onMessage(message: String)
}
