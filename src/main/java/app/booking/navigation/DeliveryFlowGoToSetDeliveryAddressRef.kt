/*
 * Exposes goToSetDeliveryAddress of the bound PlaceDeliveryCoordinatorImpl as a no-argument
 * Function0, with ReservationView as owner and signature goToSetDeliveryAddress()V.
 */
package app.booking.navigation

import app.intent.ReservationView
import app.navigation2.PlaceDeliveryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class DeliveryFlowGoToSetDeliveryAddressRef(view: PlaceDeliveryCoordinatorImpl) : FunctionReferenceImpl(
    0, view,
    ReservationView::class.java, "goToSetDeliveryAddress",
    "goToSetDeliveryAddress()V", 0
), Function0<Any?> {
    override fun invoke(): Any? = (receiver as ReservationView).goToSetDeliveryAddress()
}
