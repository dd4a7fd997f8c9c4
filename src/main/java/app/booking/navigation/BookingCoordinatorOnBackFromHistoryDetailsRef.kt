/*
 * Exposes onBackFromHistoryDetails of the bound HistoryCoordinatorImpl as a no-argument Function0,
 * with owner HistoryCoordinator and signature onBackFromHistoryDetails()V recorded for reflection.
 */
package app.booking.navigation

import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class BookingCoordinatorOnBackFromHistoryDetailsRef(coordinator: HistoryCoordinatorImpl) :
    FunctionReferenceImpl(
        0, coordinator,
        HistoryCoordinator::class.java, "onBackFromHistoryDetails",
        "onBackFromHistoryDetails()V", 0
    ), Function0<Any?> {
    override fun invoke(): Any? = (receiver as HistoryCoordinatorImpl).onBackFromHistoryDetails()
}
