/*
 * No-argument callback that runs the holder's appError function.
 */
package app.offer

import app.booking.domain.AcknowledgeBookingAction

class InvokeNestedAction(
    private val holder: AcknowledgeBookingAction
) : () -> Unit {
    override fun invoke() {
        holder.appError.invoke()
    }
}
