package app.payment

import app.payment.methods.DomainBusinessSolutionPayment
import app.payment.methods.PaymentMethod2

/**
 * The business account a payment method bills, or null for a personal method.
 */
fun PaymentMethod2.businessAccountIdOf(): String? =
    (this as? DomainBusinessSolutionPayment)?.businessAccountId
