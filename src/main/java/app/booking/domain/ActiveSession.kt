package app.booking.domain

/**
 * The journey-sharing trip a booking's ride is tracked under.
 */
data class ActiveSession(
    val tripName: String? = null,
)
