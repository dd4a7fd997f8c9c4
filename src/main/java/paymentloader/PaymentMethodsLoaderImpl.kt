package paymentloader

/**
 * The payment methods loader the payment picker dialog is built with.
 */
typealias PaymentMethodsLoaderImpl = app.payment.usecases.GetPaymentMethodsUseCase
