package app.analytics

import analytics.AnalyticsEvent

/**
 * Booking history details: prebook update via view shown.
 */
object PrebookUpdateViaViewedEvent : AnalyticsEvent(
    dispatchTarget = "prebook_update_via_viewed",
    pageId = "booking_history_details"
)
