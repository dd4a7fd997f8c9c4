/*
 * Adapts the suspend navigate of a bound ActivityFlowHandler to a Function1 taking the caller's
 * continuation, with FlowHandler recorded as owner.
 */
package app.booking.navigation

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.flow.ActivityFlowHandler
import navigation.flow.FlowHandler

class LoginFlowOnLoginCompleteRef(handler: ActivityFlowHandler) : FunctionReferenceImpl(
    1, handler, FlowHandler::class.java,
    "navigate",
    "navigate(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), Function1<Any?, Any?> {
    /**
     * The receiver is cast to FlowHandler inside a suspend lambda that starts in p1
     * uninterceptedly, returning COROUTINE_SUSPENDED or the result.
     */
    override fun invoke(p1: Any?): Any? =
        suspend { (receiver as FlowHandler).navigate() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
}
