/*
 * Wraps goToSetPickupAddress of a bound PlaceBookingCoordinatorImpl as a no-argument Function0,
 * recording BookingView as owner and signature goToSetPickupAddress()V.
 */
package app.booking.navigation

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 agrees with Function0, because callers invoke it with no arguments.
 */
class BookingFlowGoToSetPickupAddressRef(view: PlaceBookingCoordinatorImpl) : FunctionReferenceImpl(
    0, view,
    BookingView::class.java, "goToSetPickupAddress",
    "goToSetPickupAddress()V", 0
), Function0<Any?> {
    /**
     * Receiver cast fails if the bound object stops implementing PlaceBookingCoordinator.
     */
    override fun invoke(): Any? = (receiver as app.intent.PlaceBookingCoordinator).goToSetPickupAddress()
}
