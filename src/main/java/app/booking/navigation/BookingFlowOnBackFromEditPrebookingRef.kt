/*
 * Adapts the suspend onBackFromEditPrebooking of a bound PlaceBookingCoordinatorImpl to a
 * Function1 taking the caller's continuation, with BookingView as recorded owner.
 */
package app.booking.navigation

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.intent.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

class BookingFlowOnBackFromEditPrebookingRef(view: PlaceBookingCoordinatorImpl) : FunctionReferenceImpl(
    1, view,
    BookingView::class.java, "onBackFromEditPrebooking",
    "onBackFromEditPrebooking(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), Function1<Any?, Any?> {
    /**
     * The call is wrapped in a suspend lambda and started in continuation p1, so the receiver cast
     * happens only when the lambda body runs; the result is COROUTINE_SUSPENDED or its value.
     */
    override fun invoke(p1: Any?): Any? =
        (suspend { (receiver as PlaceBookingCoordinator).onBackFromEditPrebooking() }).startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
}
