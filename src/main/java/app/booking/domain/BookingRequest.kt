package app.booking.domain

/**
 * A booking request the backend accepted: the booking's id, whether it still has to be confirmed
 * (a payment authorization first), and the client secret of that authorization.
 */
data class BookingRequest(
    val bookingId: String,
    val confirmationRequired: Boolean,
    val pairingIntentId: String? = null,
)
