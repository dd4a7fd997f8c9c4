package app.analytics

import analytics.AnalyticsEvent

/**
 * Booking history details: prebook update screen was shown.
 */
object PrebookUpdateViewedEvent : AnalyticsEvent(
    dispatchTarget = "prebook_update_viewed",
    pageId = "booking_history_details"
)
