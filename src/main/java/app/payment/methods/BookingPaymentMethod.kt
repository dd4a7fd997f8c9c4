package app.payment.methods

/**
 * How a booking is paid, as the booking keeps it: wallets count as personal cards (see
 * PaymentMethodMapper).
 */
enum class BookingPaymentMethod {
    cash,
    personalCard,
    businessCard,
    businessDispatchInvoice,
}
