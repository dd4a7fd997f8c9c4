/*
 * Packs a booking id, median waiting time and via count into analytics parameters.
 */
package analytics

class MedianWaitingParams(
    bookingId: String?,
    medianWaitingTime: Int?,
    vias: Int
) : AnalyticsParams(
    mapOf(
        "booking_id" to bookingId,
        "median_waiting_time" to medianWaitingTime,
        "vias" to vias
    )
)
