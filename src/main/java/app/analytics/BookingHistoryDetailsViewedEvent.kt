package app.analytics

import analytics.AnalyticsEvent

/**
 * Booking history details page was shown to the user.
 */
object BookingHistoryDetailsViewedEvent : AnalyticsEvent(
    dispatchTarget = "booking_history_details_viewed",
    pageId = "booking_history_details"
)
