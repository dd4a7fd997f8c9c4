/*
 * Exposes goToFeesTooltip of the bound HistoryCoordinatorImpl as a Function1, recording arity 1,
 * owner HistoryCoordinator and its JVM signature for reflection.
 */
package app.booking.navigation

import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import com.belronex.core.domain.model.booking.DomainBookingPricing
import kotlin.jvm.internal.FunctionReferenceImpl

class BookingCoordinatorGoToFeesTooltipRef(coordinator: HistoryCoordinatorImpl) : FunctionReferenceImpl(
    1, coordinator,
    HistoryCoordinator::class.java, "goToFeesTooltip",
    "goToFeesTooltip(Lcom/belronex/core/domain/model/booking/DomainBookingPricing;)V", 0
), Function1<Any?, Any?> {
    /**
     * A null or non-DomainBookingPricing argument fails the cast before the coordinator is
     * reached.
     */
    override fun invoke(p1: Any?): Any? = (receiver as HistoryCoordinator).goToFeesTooltip(p1 as DomainBookingPricing)
}
