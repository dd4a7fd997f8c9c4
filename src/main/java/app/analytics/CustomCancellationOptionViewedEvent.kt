/*
 * Declares a singleton analytics event named custom_cancellation_option_viewed for screen
 * booking_history_details.
 */
package app.analytics

import analytics.AnalyticsEvent

object CustomCancellationOptionViewedEvent : AnalyticsEvent(
    name = "custom_cancellation_option_viewed",
    screenName = "booking_history_details"
)
