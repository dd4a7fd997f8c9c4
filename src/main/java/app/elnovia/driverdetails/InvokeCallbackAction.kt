package app.elnovia.driverdetails

import message.MessageContent

/**
 * Invokes the click callback of the message, if it has one.
 */
class InvokeCallbackAction(private val onDismiss: MessageContent) : () -> Unit {
    override fun invoke() {
        // A message without onClick makes this a no-op.
        onDismiss.onClick?.invoke()
    }
}
