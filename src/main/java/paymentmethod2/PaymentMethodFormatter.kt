/*
 * Declares turning a payment method into optional display text.
 */
package paymentmethod2

import app.payment.methods.PaymentMethod2

interface PaymentMethodFormatter {
    fun formatPaymentMethod(method: PaymentMethod2, includeHolderNameAndIban: Boolean): String?
}
