/*
 * View contract for showing a booking prompt, dismissing it and receiving events.
 */
package app.intent

import app.booking.domain.DomainBooking

interface PromptView : SuspendingEventSink {
    fun dismiss()

    fun showPrompt(content: DomainBooking): Unit?
}
