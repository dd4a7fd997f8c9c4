/*
 * Runs the coordinator's end() through a function taking a raw Continuation. The call starts
 * uninterceptedly on that continuation and returns either the result or the suspension marker.
 */
package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class EndFlowSuspendAction(
    private val receiver: ElnoViaCoordinatorImpl,
) : Function1<Continuation<*>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Continuation<*>): Any? =
        (suspend { receiver.end() }).startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
}
