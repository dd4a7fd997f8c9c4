/*
 * Adapts the suspend goToPairing of a bound PlaceBookingCoordinatorImpl to a Function1 whose one
 * argument is the continuation named in the recorded signature.
 */
package app.booking.navigation

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class BookingFlowGoToPairingRef(view: PlaceBookingCoordinatorImpl) : FunctionReferenceImpl(
    1, view,
    BookingView::class.java, "goToPairing",
    "goToPairing(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), Function1<Any?, Any?> {
    /**
     * p1 must be a Continuation; the call runs in it uninterceptedly and returns
     * COROUTINE_SUSPENDED or the result.
     */
    override fun invoke(p1: Any?): Any? =
        (receiver as BookingView)::goToPairing.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
}
