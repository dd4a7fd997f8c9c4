/*
 * Polls booking status in a loop. Each pass checks isPolling, turns polling off if an error is
 * shown, calls pullStatus and then waits 5000 ms. The result field holds the CoroutineScope passed
 * in and is saved before each suspension. Label records where to resume: 1 after pullStatus, 2
 * after the delay.
 */
package app.paymentauthorization

import extensions.LogTag
import logging.AppLog
import ju.Continuation
import app.coroutine.CoroutineSingletons
import lu.SuspendLambda
import lx.CoroutineScope
import lx.Delays
import coroutines.CoroutineUtils

class StartBookingStatusPollingCoroutine(
    val viewModel: PaymentAuthorizationViewModel,
    cont: Continuation<StartBookingStatusPollingCoroutine>?
) : SuspendLambda(
    2,
    cont as Continuation<Any?>?
), Function2<Any?, Any?, Any?> {

    var label: Int = 0
    var result: Any? = null

    override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = StartBookingStatusPollingCoroutine(viewModel, completion as? Continuation<StartBookingStatusPollingCoroutine>)
        // The first argument, the scope, is stored here so that every state can read it back for
        // its log tags.
        coroutine.result = p1
        return coroutine as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as StartBookingStatusPollingCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val scope: CoroutineScope
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                scope = this.result as CoroutineScope
            }
            // Resuming after pullStatus: the 5000 ms wait still has to run before the next pass.
            1 -> {
                scope = this.result as CoroutineScope
                val resumed = result
                CoroutineUtils.throwOnFailure(resumed)
                this.result = scope
                label = 2
                if (Delays.delay(5000L, this) === suspended) {
                    return suspended
                }
            }
            2 -> {
                scope = this.result as CoroutineScope
                CoroutineUtils.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // When each pull is quick, status is fetched at about 0, 5 and 10 seconds, and so on. The
        // loop ends at the next pass once isPolling is false or isErrorShown is true, and the
        // second case also clears isPolling.
        while (true) {
            val vm = viewModel
            if (!vm.isPolling) return Unit
            AppLog.i(LogTag.of(scope), "startPolling: polling")
            vm.isPolling = !vm.isErrorShown
            if (!vm.isPolling) {
                AppLog.d(LogTag.of(scope), "startPolling: isPulling is false")
                return Unit
            }
            this.result = scope
            label = 1
            if (vm.pullStatus(vm, this) === suspended) {
                return suspended
            } else {
                this.result = scope
                label = 2
                if (Delays.delay(5000L, this) === suspended) {
                    return suspended
                }
            }
        }
    }
}
