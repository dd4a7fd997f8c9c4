package googlepay

/** Changes the in-memory booking's payment method and prepares Google Pay with the fare: the use case. */
typealias PaymentMethodUpdater = payment.usecase.UpdatePaymentMethodUseCase
