/*
 * Wraps goToGarsaDexCancellationReasons of the bound coordinator as a Function1 whose recorded
 * signature is that of a suspend method, so the arity of 1 counts the continuation slot.
 */
package app.booking.navigation

import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Whatever goToGarsaDexCancellationReasons returns is handed back unchanged as the result of
 * invoke.
 */
class BookingCoordinatorGoToGarsaDexCancellationReasonsRef(coordinator: HistoryCoordinatorImpl) :
    FunctionReferenceImpl(
        1, coordinator,
        HistoryCoordinator::class.java,
        "goToGarsaDexCancellationReasons",
        "goToGarsaDexCancellationReasons(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0
    ), Function1<Any?, Any?> {
    // The continuation argument is not passed on to the target.
    override fun invoke(p1: Any?): Any? = (receiver as HistoryCoordinatorImpl).goToGarsaDexCancellationReasons()
}
