package bookingtip

import amount.AmountModel

/**
 * A new tip for a placed booking.
 */
data class BookingTipUpdate(
    val bookingId: String,
    val amount: AmountModel?,
)
