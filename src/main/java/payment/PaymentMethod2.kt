package payment

/** The payment method under the package the pairing finalization imports. */
typealias PaymentMethod2 = app.payment.methods.PaymentMethod2
