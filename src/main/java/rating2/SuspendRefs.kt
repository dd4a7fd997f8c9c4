package rating2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A coordinator reference written as a plain function of the caller's continuation (the app/bindings
 * refs), called as the `suspend () -> Unit` the rating view models hold: it runs in the caller's
 * coroutine and may suspend it.
 */
fun Function1<Continuation<Unit>, Any?>.asSuspend(): suspend () -> Unit {
    val reference = this
    return {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            reference(continuation).let { if (it === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) it else Unit }
        }
    }
}
