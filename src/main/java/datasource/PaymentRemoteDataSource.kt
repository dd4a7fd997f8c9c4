package datasource

/** The backend's payment method calls: [app.payment.datasource.PaymentMethodRepository] under the name its callers use. */
typealias PaymentRemoteDataSource = app.payment.datasource.PaymentMethodRepository
