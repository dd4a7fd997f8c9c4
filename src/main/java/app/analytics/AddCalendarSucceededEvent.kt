package app.analytics

import analytics.AnalyticsEvent

/**
 * Booking details: adding the booking to calendar succeeded.
 */
object AddCalendarSucceededEvent : AnalyticsEvent(
    dispatchTarget = "add_calendar_succeeded",
    pageId = "booking_history_details"
)
