/*
 * Wraps the bound HistoryCoordinatorImpl's goToEditFavourite as a one-argument function object
 * that records arity 1, HistoryCoordinator as owner and the method's JVM signature.
 */
package app.booking.navigation

import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import com.belronex.core.domain.model.DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

class BookingCoordinatorGoToEditFavouriteRef(coordinator: HistoryCoordinatorImpl) : FunctionReferenceImpl(
    1, coordinator,
    HistoryCoordinator::class.java, "goToEditFavourite",
    "goToEditFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$EditFavourite;)V", 0
), Function1<Any?, Any?> {
    /**
     * The argument must be a DomainNavigationParams.EditFavourite, or the cast throws before any
     * navigation starts.
     */
    override fun invoke(p1: Any?): Any? = (receiver as HistoryCoordinator).goToEditFavourite(p1 as DomainNavigationParams.EditFavourite)
}
