/*
 * Immutable log context. toAttributes keeps only the ids and device time that are non-null, plus
 * the booking channel id, which is always present. For example, if only userId is set, the map has
 * two entries.
 */
package logging

data class LoggingContext constructor(
    val userId: String? = null,
    val latestActiveBookingId: String? = null,
    val deviceTime: String? = null,
    val bookingChannelId: String = "YOUR_BOOKING_CHANNEL_ID",
) {
    /**
     * The fields as remote log attributes; unknown fields stay out.
     */
    fun toAttributes(): Map<String, Any?> = listOfNotNull(
        userId?.let { "user-id" to it },
        latestActiveBookingId?.let { "latest-active-booking-id" to it },
        deviceTime?.let { "device-time" to it },
        "booking-channel-id" to bookingChannelId,
    ).toMap()
}
