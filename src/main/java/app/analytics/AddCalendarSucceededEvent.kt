/*
 * Declares a singleton analytics event named add_calendar_succeeded for screen
 * booking_history_details.
 */
package app.analytics

import analytics.AnalyticsEvent

object AddCalendarSucceededEvent : AnalyticsEvent(
    name = "add_calendar_succeeded",
    screenName = "booking_history_details"
)
