package app.analytics

import analytics.AnalyticsEvent

/**
 * Booking history page: active bookings list was shown.
 */
object BookingHistoryActiveViewedEvent : AnalyticsEvent(
    dispatchTarget = "booking_history_active_viewed",
    pageId = "booking_history"
)
