/*
 * Adapts the suspend onFavSelectedFromPickup of a bound PlaceBookingCoordinatorImpl to a Function1
 * whose only argument is the caller's continuation.
 */
package app.booking.navigation

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class BookingFlowOnFavSelectedFromPickupRef(view: PlaceBookingCoordinatorImpl) : FunctionReferenceImpl(
    1, view,
    BookingView::class.java, "onFavSelectedFromPickup",
    "onFavSelectedFromPickup(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), Function1<Any?, Any?> {
    /**
     * The member reference starts uninterceptedly in p1 and returns COROUTINE_SUSPENDED if it
     * suspends, else its result.
     */
    override fun invoke(p1: Any?): Any? = (receiver as app.intent.PlaceBookingCoordinator)::onFavSelectedFromPickup.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
}
