/*
 * Exposes goToRideRating, which takes one String, of a PlaceBookingCoordinatorImpl as a Function1,
 * with BookingView recorded as owner.
 */
package app.booking.navigation

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class BookingFlowGoToRideRatingRef(view: PlaceBookingCoordinatorImpl) : FunctionReferenceImpl(
    1, view,
    BookingView::class.java, "goToRideRating",
    "goToRideRating(Ljava/lang/String;)V", 0
), Function1<Any?, Any?> {
    /**
     * The argument is cast to a nullable String, so null is passed through to the target.
     */
    override fun invoke(p1: Any?): Any? = (receiver as app.navigation.PickupSheetFlow).goToRideRating(p1 as String?)
}
