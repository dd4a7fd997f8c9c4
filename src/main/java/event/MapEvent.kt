package event

import analytics.AnalyticsEvent

/**
 * Taps on the booking screen's map, tracked as analytics events.
 */
@Suppress("ClassName")
sealed class MapEvent(name: String) : AnalyticsEvent(name = name, screenName = "booking_map") {
    /** The destination marker was tapped. */
    data object DESTINATION_MARKER_CLICKED : MapEvent("destination_marker_clicked")
}
