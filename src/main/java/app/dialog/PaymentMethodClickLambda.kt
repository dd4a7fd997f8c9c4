/*
 * Wraps one payment method and a selection callback into a no-argument click handler that reports
 * that method.
 */
package app.dialog

import app.payment.methods.PaymentMethod2

class PaymentMethodClickLambda(
    val onMethodSelected: (PaymentMethod2) -> Unit,
    val method: PaymentMethod2,
) : Function0<Unit> {
    override fun invoke() {
        onMethodSelected.invoke(method)
    }
}
