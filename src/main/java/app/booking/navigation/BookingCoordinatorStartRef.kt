/*
 * Presents start of a bound HistoryCoordinatorImpl as a two-argument function object; the recorded
 * signature names DomainNavigationParams and a Continuation, which gives the arity of 2.
 */
package app.booking.navigation

import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import com.belronex.core.domain.model.DomainNavigationParams
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class BookingCoordinatorStartRef(coordinator: HistoryCoordinatorImpl) : FunctionReferenceImpl(
    2, coordinator, HistoryCoordinator::class.java, "start",
    "start(Lcom/belronex/core/domain/model/DomainNavigationParams;" +
            "Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function2<Any?, Any?, Any?> {
    /**
     * The value that the receiver's start() produces is returned as the result of invoke,
     * unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (receiver as HistoryCoordinatorImpl).start()
}
