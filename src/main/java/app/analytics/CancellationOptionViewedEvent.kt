package app.analytics

import analytics.AnalyticsEvent

/**
 * Booking details: cancellation options list was shown to user.
 */
object CancellationOptionViewedEvent : AnalyticsEvent(
    dispatchTarget = "cancellation_option_viewed",
    pageId = "booking_history_details"
)
