package app.ride.tipselection

import amount.AmountModel
import app.payment.methods.PaymentMethod2

/**
 * A tip to be paid after the ride: the booking it is for, how much, and the payment method it is charged to.
 */
data class PaymentRequest(
    val bookingId: String,
    val amount: AmountModel,
    val paymentMethod: PaymentMethod2,
)
