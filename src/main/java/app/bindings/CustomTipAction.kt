/*
 * Casts the tips navigator to TipsNavigator and calls goToCustomTip on each invocation.
 */
package app.bindings

import app.tips2.TipsNavigator
import app.tips2.TipsNavigatorImpl

internal class CustomTipAction(
    private val receiver: TipsNavigatorImpl,
) : Function0<Unit> {
    override fun invoke() {
        (receiver as TipsNavigator).goToCustomTip()
    }
}
