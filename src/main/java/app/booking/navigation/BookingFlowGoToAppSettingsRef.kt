/*
 * Wraps goToAppSettings of a PlaceBookingCoordinatorImpl as a Function0; its metadata names
 * BookingView as owner, while invoke calls through PlaceBookingCoordinator.
 */
package app.booking.navigation

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class BookingFlowGoToAppSettingsRef(view: PlaceBookingCoordinatorImpl) : FunctionReferenceImpl(
    0, view,
    BookingView::class.java, "goToAppSettings",
    "goToAppSettings()V", 0
), Function0<Any?> {
    override fun invoke(): Any? = (receiver as app.intent.PlaceBookingCoordinator).goToAppSettings()
}
