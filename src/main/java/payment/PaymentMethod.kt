package payment

import app.payment.methods.PaymentMethod2

/** A payment method of the domain: [PaymentMethod2] under the name these callers use. */
typealias PaymentMethod = PaymentMethod2
