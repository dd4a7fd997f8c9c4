package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Starts coroutines for the view models' callbacks. The view models hold an instance (made by
 * the DI providers); the bindings call launch on the class itself, either with a suspend block or
 * with one of the code's coroutine classes (a function of scope and continuation).
 */
open class CoroutineLauncher {

    companion object {
        /** Launches [block] in [scope] on [dispatcher]. */
        fun launch(
            scope: CoroutineScope,
            dispatcher: CoroutineContext = EmptyCoroutineContext,
            block: suspend CoroutineScope.() -> Unit,
        ): Job = scope.launch(dispatcher, block = block)

        /** Launches one of the code's coroutine classes: it is invoked with the scope and the continuation. */
        @JvmName("launchCoroutine")
        fun launch(
            scope: CoroutineScope,
            dispatcher: CoroutineContext = EmptyCoroutineContext,
            block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        ): Job = launch(scope, dispatcher, 0, block, 0)

        /**
         * The same with the start spelled out: [start] is the index of the CoroutineStart (0, the
         * default, starts at once); [mask] is accepted for the callers that pass the defaults' mask
         * and has no effect.
         */
        fun launch(
            scope: CoroutineScope,
            dispatcher: CoroutineContext,
            start: Int,
            block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
            @Suppress("UNUSED_PARAMETER") mask: Int,
        ): Job = scope.launch(dispatcher, CoroutineStart.entries[start]) {
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> block.invoke(this, continuation) }
        }

        /** Runs [block] to its end, blocking the calling thread (for callers that must answer at once). */
        fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.runBlocking(block = block)
    }
}
