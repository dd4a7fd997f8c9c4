package app.auth4

import app.payment.methods.PaymentMethod2

/**
 * The icon of a payment method (app.ui2.getCardIconRes).
 */
fun getCardIconRes(paymentMethod: PaymentMethod2): Int = app.ui2.getCardIconRes(paymentMethod)
