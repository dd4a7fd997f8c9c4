/*
 * Adapts the suspend goToLocationSettings of a bound PlaceBookingCoordinatorImpl to a Function1
 * that takes the caller's continuation, with BookingView recorded as owner.
 */
package app.booking.navigation

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class BookingFlowGoToLocationSettingsRef(view: PlaceBookingCoordinatorImpl) : FunctionReferenceImpl(
    1, view,
    BookingView::class.java, "goToLocationSettings",
    "goToLocationSettings(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), Function1<Any?, Any?> {
    /**
     * The bound member reference starts without dispatching and yields COROUTINE_SUSPENDED if it
     * suspends, otherwise its result.
     */
    override fun invoke(p1: Any?): Any? =
        ((receiver as BookingView)::goToLocationSettings).startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
}
