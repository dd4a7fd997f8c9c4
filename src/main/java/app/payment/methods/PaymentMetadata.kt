package app.payment.methods

/**
 * The booking's payment metadata under the name the booking model imports; it is
 * DomainPaymentMetadata.
 */
typealias PaymentMetadata = DomainPaymentMetadata
