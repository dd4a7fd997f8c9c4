/*
 * Behaves the same as AddCardDismissAction: each call forwards to onAddCardDismiss on the
 * listener.
 */
package app.bindings

import payment.AddCardDismissListenerImpl

public class AddCardDismissHandler(
    private val receiver: AddCardDismissListenerImpl,
) : () -> Unit {
    override fun invoke() {
        receiver.onAddCardDismiss()
    }
}
