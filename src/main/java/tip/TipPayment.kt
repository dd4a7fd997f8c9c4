package tip

import amount.AmountModel
import app.payment.methods.PaymentMethod2

/**
 * A tip paid after the ride: for which booking, with which payment method, and how much.
 */
data class TipPaymentRequest(
    val bookingId: String,
    val payment: PaymentMethod2?,
    val tip: AmountModel,
)

/**
 * The outcome of a tip payment: the tip the backend charged, null when it reported none.
 */
data class TipPaymentResult(
    val capturedTip: TipAmount?,
)

/**
 * An amount charged, with its currency code.
 */
data class TipAmount(
    val amount: Double?,
    val currency: String?,
)
