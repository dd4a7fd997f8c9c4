/*
 * Wraps goToPaymentAuthorization, which takes two Strings, of a bound PairingCoordinatorImpl as a
 * Function2 with MainView recorded as owner.
 */
package app.booking.navigation

import app.intent.MainView
import app.navigation2.PairingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class FinalizationFlowGoToPaymentAuthorizationRef(view: PairingCoordinatorImpl) : FunctionReferenceImpl(
    2, view,
    MainView::class.java, "goToPaymentAuthorization",
    "goToPaymentAuthorization(Ljava/lang/String;Ljava/lang/String;)V", 0
), Function2<Any?, Any?, Any?> {
    /**
     * Either argument may be null, since both casts are to String?.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (receiver as MainView).goToPaymentAuthorization(p1 as String?, p2 as String?)
}
