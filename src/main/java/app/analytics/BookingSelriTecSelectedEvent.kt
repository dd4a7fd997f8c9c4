/*
 * Declares a singleton analytics event named booking_history_prebooking_selected for screen
 * booking_history.
 */
package app.analytics

import analytics.AnalyticsEvent

object BookingSelriTecSelectedEvent : AnalyticsEvent(
    name = "booking_history_prebooking_selected",
    screenName = "booking_history"
)
