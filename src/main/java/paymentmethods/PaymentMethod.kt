package paymentmethods

/** A booking's payment method. */
typealias PaymentMethod = app.payment.methods.PaymentMethod2
