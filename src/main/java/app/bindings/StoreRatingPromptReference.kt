/*
 * Ignores the Continuation argument, calls goToStoreRatingPrompt directly, and returns whatever
 * that call yields.
 */
package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl
import kotlin.coroutines.Continuation

internal class StoreRatingPromptReference(
    private val receiver: ElnoViaCoordinatorImpl,
) : Function1<Continuation<*>, Any?> {
    override operator fun invoke(p1: Continuation<*>): Any? = receiver.goToStoreRatingPrompt()
}
