/*
 * Adapts the suspend onPreBookingUpdateSucceeded of a bound HistoryCoordinatorImpl to a Function1
 * that takes the caller's continuation as its only argument.
 */
package app.booking.navigation

import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class BookingCoordinatorOnPreBookingUpdateSucceededRef(coordinator: HistoryCoordinatorImpl) :
    FunctionReferenceImpl(
        1, coordinator,
        HistoryCoordinator::class.java, "onPreBookingUpdateSucceeded",
        "onPreBookingUpdateSucceeded(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
    ), Function1<Any?, Any?> {
    /**
     * The method starts in the given continuation without dispatching; invoke returns
     * COROUTINE_SUSPENDED if it suspends, otherwise the finished result.
     */
    override fun invoke(p1: Any?): Any? = (receiver as HistoryCoordinator)::onPreBookingUpdateSucceeded.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit?>)
}
