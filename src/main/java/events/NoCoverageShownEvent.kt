package events

import analytics.AnalyticsEvent

/**
 * Sent when the offer screen tells that the route is not covered.
 */
object NoCoverageShownEvent : AnalyticsEvent(
    name = "no_coverage_shown",
    screenName = "offer",
)
