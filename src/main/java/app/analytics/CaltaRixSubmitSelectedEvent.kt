package app.analytics

import analytics.AnalyticsEvent

/**
 * Booking details: flight tracker submit button was tapped.
 */
object CaltaRixSubmitSelectedEvent : AnalyticsEvent(
    dispatchTarget = "flight_tracker_submit_selected",
    pageId = "booking_history_details"
)
