package app.analytics

import analytics.AnalyticsEvent

/**
 * Default tip screen: saving the default tip failed.
 */
object UpdateDefaultTipFailedEvent : AnalyticsEvent(
    dispatchTarget = "update_default_tip_failed",
    pageId = "default_tip"
)
