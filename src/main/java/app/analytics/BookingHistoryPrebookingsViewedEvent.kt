package app.analytics

import analytics.AnalyticsEvent

/**
 * Booking history page: the prebookings list was shown.
 */
object BookingHistoryPrebookingsViewedEvent : AnalyticsEvent(
    dispatchTarget = "booking_history_prebookings_viewed",
    pageId = "booking_history"
)
