package chips

/**
 * The passenger's bookings booked ahead, with the badge text that counts them (null for no badge).
 */
data class ChipGroupModel(
    val bookings: List<*>?,
    val badge: String?,
)
