/*
 * Wraps goToSetVehicle, which takes one String, of a bound HistoryCoordinatorImpl as a Function1
 * with arity 1.
 */
package app.booking.navigation

import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class BookingCoordinatorGoToSetVehicleRef(coordinator: HistoryCoordinatorImpl) : FunctionReferenceImpl(
    1, coordinator,
    HistoryCoordinator::class.java, "goToSetVehicle",
    "goToSetVehicle(Ljava/lang/String;)V", 0
), Function1<Any?, Any?> {
    /**
     * p1 must be a non-null String; a null or any other type fails the cast.
     */
    override fun invoke(p1: Any?): Any? = (receiver as HistoryCoordinator).goToSetVehicle(p1 as String)
}
