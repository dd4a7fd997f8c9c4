/*
 * Wraps goToEditPrebookingDateSelection of a bound PlaceBookingCoordinatorImpl as a no-argument
 * Function0, with PlaceBookingCoordinator recorded as owner.
 */
package app.booking.navigation

import app.intent.PlaceBookingCoordinator
import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and signature goToEditPrebookingDateSelection()V describe the wrapped call for
 * reflection.
 */
class BookingFlowGoToEditPrebookingDateSelectionRef(view: PlaceBookingCoordinatorImpl) : FunctionReferenceImpl(
    0, view,
    PlaceBookingCoordinator::class.java, "goToEditPrebookingDateSelection",
    "goToEditPrebookingDateSelection()V", 0
), Function0<Any?> {
    /**
     * The bound object is the booking coordinator.
     */
    override fun invoke(): Any? = (receiver as PlaceBookingCoordinator).goToEditPrebookingDateSelection()
}
