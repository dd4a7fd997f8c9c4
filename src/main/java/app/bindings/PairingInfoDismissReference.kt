/*
 * Ignores the Continuation argument, calls onPairingInfoSelectionDismissed directly, and hands
 * back whatever that call returns.
 */
package app.bindings

import app.navigation2.PairingCoordinatorImpl
import kotlin.coroutines.Continuation

internal class PairingInfoDismissReference(
    private val receiver: PairingCoordinatorImpl,
) : Function1<Continuation<*>, Any?> {
    override operator fun invoke(p1: Continuation<*>): Any? = receiver.onPairingInfoSelectionDismissed()
}
