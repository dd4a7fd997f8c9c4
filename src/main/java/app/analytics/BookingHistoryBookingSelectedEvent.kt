package app.analytics

import analytics.AnalyticsEvent

/**
 * Booking history page: a booking entry was tapped by user.
 */
object BookingHistoryBookingSelectedEvent : AnalyticsEvent(
    dispatchTarget = "booking_history_booking_selected",
    pageId = "booking_history"
)
