/*
 * Wraps goToPaymentAuthorization, which takes two Strings, of a bound PlaceDeliveryCoordinatorImpl
 * as a Function2 with ReservationView recorded as owner.
 */
package app.booking.navigation

import app.intent.ReservationView
import app.navigation2.PlaceDeliveryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class DeliveryFlowGoToPaymentAuthorizationRef(view: PlaceDeliveryCoordinatorImpl) : FunctionReferenceImpl(
    2, view,
    ReservationView::class.java, "goToPaymentAuthorization",
    "goToPaymentAuthorization(Ljava/lang/String;Ljava/lang/String;)V", 0
), Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are cast to nullable String, so null for either is passed on as is.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (receiver as ReservationView).goToPaymentAuthorization(p1 as String?, p2 as String?)
}
