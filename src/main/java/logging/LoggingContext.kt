package logging

/**
 * Context attached to remote log entries; unknown fields stay null.
 */
data class LoggingContext constructor(
    val userId: String? = null,
    val latestActiveBookingId: String? = null,
    val deviceTime: String? = null,
    val bookingChannelId: String = "YOUR_BOOKING_CHANNEL_ID",
)
