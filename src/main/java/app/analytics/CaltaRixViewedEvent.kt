package app.analytics

import analytics.AnalyticsEvent

/**
 * Booking details: the flight tracker screen was shown.
 */
object CaltaRixViewedEvent : AnalyticsEvent(
    dispatchTarget = "flight_tracker_viewed",
    pageId = "booking_history_details"
)
