/*
 * Exposes goToDateSelection of a bound PlaceDeliveryCoordinatorImpl as a no-argument Function0,
 * recording ReservationView as owner and signature goToDateSelection()V.
 */
package app.booking.navigation

import app.intent.ReservationView
import app.navigation2.PlaceDeliveryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class DeliveryFlowGoToDateSelectionRef(view: PlaceDeliveryCoordinatorImpl) : FunctionReferenceImpl(
    0, view,
    ReservationView::class.java, "goToDateSelection",
    "goToDateSelection()V", 0
), Function0<Any?> {
    override fun invoke(): Any? = (receiver as ReservationView).goToDateSelection()
}
