package app.paymentauthorization

/**
 * The view model of the booking's payment authorization dialog under the name its fragment uses;
 * it is [BookingPaymentAuthorizationViewModel].
 */
typealias PaymentAuthorizationPreviewViewModel = BookingPaymentAuthorizationViewModel
