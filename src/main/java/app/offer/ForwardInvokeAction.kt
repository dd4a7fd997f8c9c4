/*
 * No-argument callback that runs the holder's positiveAction each time it is invoked.
 */
package app.offer

import app.booking.domain.AcknowledgeBookingAction

class ForwardInvokeAction(
    private val holder: AcknowledgeBookingAction
) : () -> Unit {
    override fun invoke() {
        holder.positiveAction.invoke()
    }
}
