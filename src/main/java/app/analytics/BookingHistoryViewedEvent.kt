package app.analytics

import analytics.AnalyticsEvent

/**
 * Booking history page was shown to the user here.
 */
object BookingHistoryViewedEvent : AnalyticsEvent(
    dispatchTarget = "booking_history_viewed",
    pageId = "booking_history"
)
