/*
 * A no-argument function that forwards each call to the tips navigator's onDismissCustomTip.
 */
package app.bindings

import app.tips2.TipsNavigatorImpl

class CustomTipDismissReference(
    private val receiver: TipsNavigatorImpl,
) : Function0<Unit> {
    override operator fun invoke(): Unit = receiver.onDismissCustomTip()
}
