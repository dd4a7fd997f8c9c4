/*
 * Declares a singleton analytics event named add_calendar_failed for screen
 * booking_history_details.
 */
package app.analytics

import analytics.AnalyticsEvent

object AddCalendarFailedEvent : AnalyticsEvent(
    name = "add_calendar_failed",
    screenName = "booking_history_details"
)
