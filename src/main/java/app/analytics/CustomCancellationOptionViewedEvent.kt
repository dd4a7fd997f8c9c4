package app.analytics

import analytics.AnalyticsEvent

/**
 * Booking details: custom cancellation reason input was shown.
 */
object CustomCancellationOptionViewedEvent : AnalyticsEvent(
    dispatchTarget = "custom_cancellation_option_viewed",
    pageId = "booking_history_details"
)
