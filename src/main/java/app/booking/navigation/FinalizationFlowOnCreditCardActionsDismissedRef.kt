/*
 * Takes any MainView and wraps its onCreditCardActionsDismissed as a no-argument Function0
 * carrying matching reference metadata.
 */
package app.booking.navigation

import app.intent.MainView
import kotlin.jvm.internal.FunctionReferenceImpl

class FinalizationFlowOnCreditCardActionsDismissedRef(view: MainView) : FunctionReferenceImpl(
    0, view,
    MainView::class.java, "onCreditCardActionsDismissed",
    "onCreditCardActionsDismissed()V", 0
), Function0<Any?> {
    override fun invoke(): Any? = (receiver as MainView).onCreditCardActionsDismissed()
}
