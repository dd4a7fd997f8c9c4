package paymentmethod

import app.payment.methods.DomainApplePay
import app.payment.methods.PaymentMethod2

/**
 * Whether this app can pay with the method: every kind the backend lists except Apple Pay, which
 * exists only on iOS.
 */
fun isSupported(paymentMethod: PaymentMethod2): Boolean = paymentMethod !is DomainApplePay
