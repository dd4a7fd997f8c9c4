package app.payment.methods

/** A payment method of the domain: [PaymentMethod2] under the name these callers use. */
typealias PaymentMethod = PaymentMethod2
