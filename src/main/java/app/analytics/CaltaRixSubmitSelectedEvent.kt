/*
 * Declares a singleton analytics event named flight_tracker_submit_selected for screen
 * booking_history_details.
 */
package app.analytics

import analytics.AnalyticsEvent

object CaltaRixSubmitSelectedEvent : AnalyticsEvent(
    name = "flight_tracker_submit_selected",
    screenName = "booking_history_details"
)
