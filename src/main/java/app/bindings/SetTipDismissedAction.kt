/*
 * Casts the ElnoViaCoordinatorImpl receiver to RideView and calls onSetTipDismissed on each
 * invocation.
 */
package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl

class SetTipDismissedAction(
    private val receiver: ElnoViaCoordinatorImpl,
) : Function0<Unit> {
    override fun invoke() {
        (receiver as RideView).onSetTipDismissed()
    }
}
