package paymentmethods

import app.payment.methods.PaymentMethod2

/** A payment method of the domain (card, cash, Google Pay, ...): [PaymentMethod2] under the name these callers use. */
typealias DomainPaymentMethod = PaymentMethod2
