/*
 * A suspendable body that runs the view model's onConfirmedAction once, after resetting polling
 * state; if no action is set, it finishes at once without touching polling. Label 0 is the first
 * run and label 1 is the resume after the action suspended.
 */
package app.paymentauthorization

import ju.Continuation
import app.coroutine.CoroutineSingletons
import lu.SuspendLambda
import coroutines.CoroutineUtils

class RequestDismissCoroutine(
    val viewModel: PaymentAuthorizationViewModel,
    continuation: Continuation<RequestDismissCoroutine>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = RequestDismissCoroutine(viewModel, completion as? Continuation<RequestDismissCoroutine>)
        return coroutine as Continuation<Unit>
    }

    /**
     * Each invoke builds a fresh instance through create and starts it with Unit, so no object is
     * reused across runs; the first argument is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as RequestDismissCoroutine)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                val vm = viewModel
                val confirmedAction = vm.onConfirmedAction
                if (confirmedAction != null) {
                    // The reset happens before the action is invoked, so the action runs with
                    // polling state already cleared.
                    vm.resetPollingState()

                    label = 1
                    val actionResult = confirmedAction.invoke(this)
                    if (actionResult === suspended) {
                        return suspended
                    }
                }
            }
            1 -> {
                CoroutineUtils.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
