package app.pairing2

/**
 * The pairing's payment authorization view model: the paired booking is the current booking of the
 * session, so it is authorized exactly as a booked ride's payment is.
 */
typealias PairingPaymentViewModel = app.paymentauthorization.BookingPaymentAuthorizationViewModel
