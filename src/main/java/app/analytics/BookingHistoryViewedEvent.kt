/*
 * Declares a singleton analytics event named booking_history_viewed for screen booking_history.
 */
package app.analytics

import analytics.AnalyticsEvent

object BookingHistoryViewedEvent : AnalyticsEvent(
    name = "booking_history_viewed",
    screenName = "booking_history"
)
