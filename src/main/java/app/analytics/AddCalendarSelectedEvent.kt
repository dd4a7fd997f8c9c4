/*
 * Declares a singleton analytics event named add_calendar_selected for screen
 * booking_history_details.
 */
package app.analytics

import analytics.AnalyticsEvent

object AddCalendarSelectedEvent : AnalyticsEvent(
    name = "add_calendar_selected",
    screenName = "booking_history_details"
)
