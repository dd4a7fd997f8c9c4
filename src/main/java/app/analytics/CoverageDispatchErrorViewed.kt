/*
 * Fixed analytics event "coverage_dispatch_error_viewed" for screen "booking_history_details", one
 * shared instance.
 */
package app.analytics

import analytics.AnalyticsEvent

object CoverageDispatchErrorViewed : AnalyticsEvent(
    name = "coverage_dispatch_error_viewed",
    screenName = "booking_history_details",
)
