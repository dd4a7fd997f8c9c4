/*
 * Adapts the suspend onBackFromEditPrebooking of a bound HistoryCoordinatorImpl to a plain
 * Function1 whose single argument is the caller's continuation.
 */
package app.booking.navigation

import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class BookingCoordinatorOnBackFromEditPrebookingRef(coordinator: HistoryCoordinatorImpl) :
    FunctionReferenceImpl(
        1, coordinator,
        HistoryCoordinator::class.java, "onBackFromEditPrebooking",
        "onBackFromEditPrebooking(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
    ), Function1<Any?, Any?> {
    /**
     * startCoroutineUninterceptedOrReturn runs the suspend method in that continuation without
     * dispatching and returns COROUTINE_SUSPENDED if it suspends, otherwise its result directly.
     */
    override fun invoke(p1: Any?): Any? = (receiver as HistoryCoordinator)::onBackFromEditPrebooking.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit?>)
}
