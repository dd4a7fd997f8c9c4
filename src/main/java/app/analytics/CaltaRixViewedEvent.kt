/*
 * Declares a singleton analytics event named flight_tracker_viewed for screen
 * booking_history_details.
 */
package app.analytics

import analytics.AnalyticsEvent

object CaltaRixViewedEvent : AnalyticsEvent(
    name = "flight_tracker_viewed",
    screenName = "booking_history_details"
)
