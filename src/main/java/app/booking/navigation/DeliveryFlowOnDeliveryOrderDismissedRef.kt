/*
 * Adapts the suspend onDeliveryOrderDismissed of a bound PlaceDeliveryCoordinatorImpl to a
 * Function1 taking the caller's continuation, with ReservationView as the recorded owner.
 */
package app.booking.navigation

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.intent.ReservationView
import app.navigation2.PlaceDeliveryCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class DeliveryFlowOnDeliveryOrderDismissedRef(view: PlaceDeliveryCoordinatorImpl) : FunctionReferenceImpl(
    1, view,
    ReservationView::class.java, "onDeliveryOrderDismissed",
    "onDeliveryOrderDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), Function1<Any?, Any?> {
    /**
     * The receiver is cast inside the suspend lambda, which starts in p1 uninterceptedly and
     * returns COROUTINE_SUSPENDED or its result.
     */
    override fun invoke(p1: Any?): Any? =
        (suspend { (receiver as ReservationView).onDeliveryOrderDismissed() }).startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
}
