package app.analytics

import analytics.AnalyticsEvent

/**
 * Default tip screen: a tip option was chosen.
 */
object DefaultTipSelectedEvent : AnalyticsEvent(
    dispatchTarget = "default_tip_selected",
    pageId = "default_tip"
)
