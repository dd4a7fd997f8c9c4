/*
 * Callback that opens the set-tip route through the ride coordinator; the inline cast to RideView
 * throws ClassCastException if the coordinator does not implement it.
 */
package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl

internal class SetTipAction(
    private val receiver: ElnoViaCoordinatorImpl,
) : () -> Unit {
    override fun invoke(): Unit = (receiver as RideView).goToSetTip()
}
