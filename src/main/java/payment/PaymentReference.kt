package payment

import app.payment.businessAccountIdOf
import app.payment.methods.PaymentMethod2

/** Whether the method carries a reference the offers are priced for (a business account). */
fun PaymentMethod2.hasPaymentReference(): Boolean = businessAccountIdOf() != null

/** The business account the method pays with, or null. */
fun PaymentMethod2.paymentReference(): String? = businessAccountIdOf()
