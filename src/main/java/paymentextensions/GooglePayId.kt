package paymentextensions

import app.payment.methods.DomainGooglePay

/**
 * The id Google Pay stands under among the payment methods.
 */
val DomainGooglePay.googlePayId: String get() = id
