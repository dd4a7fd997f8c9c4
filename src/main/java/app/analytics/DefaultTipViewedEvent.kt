package app.analytics

import analytics.AnalyticsEvent

/**
 * Default tip screen was shown to the user here.
 */
object DefaultTipViewedEvent : AnalyticsEvent(
    dispatchTarget = "default_tip_viewed",
    pageId = "default_tip"
)
