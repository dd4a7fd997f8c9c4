/*
 * Zero-argument callback that forwards to the listener's add-card dismissal handler.
 */
package app.bindings

import payment.AddCardDismissListenerImpl

public class AddCardDismissAction(
    private val receiver: AddCardDismissListenerImpl,
) : () -> Unit {
    override fun invoke() {
        receiver.onAddCardDismiss()
    }
}
