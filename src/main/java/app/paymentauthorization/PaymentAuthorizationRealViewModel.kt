package app.paymentauthorization

/** The delivery's payment authorization view model under the name its fragment uses. */
typealias PaymentAuthorizationRealViewModel = DeliveryPaymentAuthorizationViewModel
