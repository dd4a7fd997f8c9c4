package xb

import analytics.AnalyticsEvent

/**
 * The tip summary was shown to the user.
 */
object TipSummaryViewedEvent : AnalyticsEvent(
    name = "tip_summary_viewed",
    screenName = "tip_summary"
)
