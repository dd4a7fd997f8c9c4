/*
 * Adapts the suspend onBookingConfirmed of a bound PairingCoordinatorImpl to a Function1 whose one
 * argument is the caller's continuation, with MainView recorded as owner.
 */
package app.booking.navigation

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.intent.MainView
import app.navigation2.PairingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class FinalizationFlowOnBookingConfirmedRef(view: PairingCoordinatorImpl) : FunctionReferenceImpl(
    1, view,
    MainView::class.java, "onBookingConfirmed",
    "onBookingConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), Function1<Any?, Any?> {
    /**
     * The wrapping suspend lambda starts in p1 without dispatching and returns COROUTINE_SUSPENDED
     * or the result.
     */
    override fun invoke(p1: Any?): Any? = (suspend { (receiver as MainView).onBookingConfirmed() })
        .startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
}
