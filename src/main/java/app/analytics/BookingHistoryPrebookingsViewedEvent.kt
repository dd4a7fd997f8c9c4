/*
 * Declares a singleton analytics event named booking_history_prebookings_viewed for screen
 * booking_history.
 */
package app.analytics

import analytics.AnalyticsEvent

object BookingHistoryPrebookingsViewedEvent : AnalyticsEvent(
    name = "booking_history_prebookings_viewed",
    screenName = "booking_history"
)
