package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl
import kotlin.coroutines.Continuation

/**
 * Forwards end with the caller's continuation; behaves like EndFlowSuspendAction.
 */
internal class EndFlowSuspendCallback(
    private val receiver: ElnoViaCoordinatorImpl,
) : Function1<Continuation<*>, Any?> {
    override operator fun invoke(p1: Continuation<*>): Any? = receiver.end(p1)
}
