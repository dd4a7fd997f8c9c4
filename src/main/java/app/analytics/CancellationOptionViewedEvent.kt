/*
 * Declares a singleton analytics event named cancellation_option_viewed for screen
 * booking_history_details.
 */
package app.analytics

import analytics.AnalyticsEvent

object CancellationOptionViewedEvent : AnalyticsEvent(
    name = "cancellation_option_viewed",
    screenName = "booking_history_details"
)
