/*
 * Declares a singleton analytics event named booking_history_details_viewed for screen
 * booking_history_details.
 */
package app.analytics

import analytics.AnalyticsEvent

object BookingHistoryDetailsViewedEvent : AnalyticsEvent(
    name = "booking_history_details_viewed",
    screenName = "booking_history_details"
)
