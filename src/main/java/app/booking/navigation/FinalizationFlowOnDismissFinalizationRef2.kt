/*
 * Builds an adapter with the same arity, owner, name and signature as
 * FinalizationFlowOnDismissFinalizationRef, turning onDismissFinalization of a bound
 * PairingCoordinatorImpl into a Function1.
 */
package app.booking.navigation

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.intent.MainView
import app.navigation2.PairingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class FinalizationFlowOnDismissFinalizationRef2(view: PairingCoordinatorImpl) : FunctionReferenceImpl(
    1, view,
    MainView::class.java, "onDismissFinalization",
    "onDismissFinalization(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), Function1<Any?, Any?> {
    /**
     * p1 must be a Continuation; the lambda starts in it and returns COROUTINE_SUSPENDED or the
     * result.
     */
    override fun invoke(p1: Any?): Any? = (suspend { (receiver as MainView).onDismissFinalization() })
        .startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
}
