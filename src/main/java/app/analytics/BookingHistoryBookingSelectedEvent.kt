/*
 * Declares a singleton analytics event named booking_history_booking_selected for screen
 * booking_history.
 */
package app.analytics

import analytics.AnalyticsEvent

object BookingHistoryBookingSelectedEvent : AnalyticsEvent(
    name = "booking_history_booking_selected",
    screenName = "booking_history"
)
