package app.analytics

import analytics.AnalyticsEvent

/**
 * Booking details: adding the booking to calendar failed.
 */
object AddCalendarFailedEvent : AnalyticsEvent(
    dispatchTarget = "add_calendar_failed",
    pageId = "booking_history_details"
)
