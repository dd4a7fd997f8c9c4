package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl
import kotlin.coroutines.Continuation

/**
 * Wraps the suspending end so callers pass the continuation explicitly.
 */
internal class EndFlowSuspendAction(
    private val receiver: ElnoViaCoordinatorImpl,
) : Function1<Continuation<*>, Any?> {
    /**
     * The result may be the coroutine suspension marker, so it is returned untouched.
     */
    override operator fun invoke(p1: Continuation<*>): Any? = receiver.end(p1)
}
