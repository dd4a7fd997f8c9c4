package app.booking.navigation

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class BookingFlowGoToDateSelectionRef(view: PlaceBookingCoordinatorImpl) : FunctionReferenceImpl(
    0, view,
    BookingView::class.java, "goToDateSelection",
    "goToDateSelection()V", 0
), Function0<Any?> {
    override fun invoke(): Any? = (receiver as BookingView).goToDateSelection()
}
