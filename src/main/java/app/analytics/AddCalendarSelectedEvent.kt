package app.analytics

import analytics.AnalyticsEvent

/**
 * Booking details: add to calendar was tapped by user.
 */
object AddCalendarSelectedEvent : AnalyticsEvent(
    dispatchTarget = "add_calendar_selected",
    pageId = "booking_history_details"
)
