package app.analytics

import analytics.AnalyticsEvent

/**
 * Default tip screen: saving the default tip succeeded.
 */
object UpdateDefaultTipSucceededEvent : AnalyticsEvent(
    dispatchTarget = "update_default_tip_succeeded",
    pageId = "default_tip"
)
