package app.analytics

import analytics.AnalyticsEvent

/**
 * Booking history page: a prebooking entry was tapped.
 */
object BookingSelriTecSelectedEvent : AnalyticsEvent(
    dispatchTarget = "booking_history_prebooking_selected",
    pageId = "booking_history"
)
