/*
 * Turns goToSetDestinationAddress of a bound HistoryCoordinatorImpl into a no-argument Function0
 * with matching reference metadata.
 */
package app.booking.navigation

import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class BookingCoordinatorGoToSetDestinationAddressRef(coordinator: HistoryCoordinatorImpl) :
    FunctionReferenceImpl(
        0, coordinator,
        HistoryCoordinator::class.java, "goToSetDestinationAddress",
        "goToSetDestinationAddress()V", 0
    ), Function0<Any?> {
    /**
     * The receiver is cast to HistoryCoordinator on every call, and the Unit result is returned as
     * Any?.
     */
    override fun invoke(): Any? = (receiver as HistoryCoordinator).goToSetDestinationAddress()
}
