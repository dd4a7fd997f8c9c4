/*
 * Declares a singleton analytics event named booking_history_active_viewed for screen
 * booking_history.
 */
package app.analytics

import analytics.AnalyticsEvent

object BookingHistoryActiveViewedEvent : AnalyticsEvent(
    name = "booking_history_active_viewed",
    screenName = "booking_history"
)
