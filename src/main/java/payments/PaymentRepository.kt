package payments

/** The payment methods' repository. */
typealias PaymentRepository = app.payment2.PaymentMethodRepository
