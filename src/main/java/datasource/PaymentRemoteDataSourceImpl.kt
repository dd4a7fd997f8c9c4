package datasource

/** The network side of the payment method calls: [app.payment.datasource.PaymentNetworkDataSource] under the name its callers use. */
typealias PaymentRemoteDataSourceImpl = app.payment.datasource.PaymentNetworkDataSource
