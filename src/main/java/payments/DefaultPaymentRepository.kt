package payments

/** The payment repository the edit screen is built with. */
typealias DefaultPaymentRepository = app.payment2.PaymentRepositoryImpl
