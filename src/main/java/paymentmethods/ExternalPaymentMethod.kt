package paymentmethods

/** A payment method paid through an outside wallet: Google Pay. */
typealias ExternalPaymentMethod = app.payment.methods.DomainGooglePay
