/*
 * Takes any ReservationView, not only the delivery coordinator, and wraps its
 * onCreditCardActionsDismissed as a no-argument Function0 carrying reference metadata.
 */
package app.booking.navigation

import app.intent.ReservationView
import kotlin.jvm.internal.FunctionReferenceImpl

class DeliveryFlowOnCreditCardActionsDismissedRef(view: ReservationView) : FunctionReferenceImpl(
    0, view,
    ReservationView::class.java, "onCreditCardActionsDismissed",
    "onCreditCardActionsDismissed()V", 0
), Function0<Any?> {
    override fun invoke(): Any? = (receiver as ReservationView).onCreditCardActionsDismissed()
}
