package paymentloader

/**
 * Loads the user's payment methods with the selected one (see load()).
 */
typealias PaymentMethodsLoader = app.payment.usecases.GetPaymentMethodsUseCase
