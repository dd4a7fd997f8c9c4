/*
 * Exposes goToPaymentSelector of a bound PairingCoordinatorImpl as a no-argument Function0,
 * recording MainView as owner and signature goToPaymentSelector()V.
 */
package app.booking.navigation

import app.intent.MainView
import app.navigation2.PairingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class FinalizationFlowGoToPaymentSelectorRef(view: PairingCoordinatorImpl) : FunctionReferenceImpl(
    0, view,
    MainView::class.java, "goToPaymentSelector",
    "goToPaymentSelector()V", 0
), Function0<Any?> {
    override fun invoke(): Any? = (receiver as MainView).goToPaymentSelector()
}
