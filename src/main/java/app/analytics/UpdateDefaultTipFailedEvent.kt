/*
 * Declares a singleton analytics event named update_default_tip_failed for screen default_tip.
 */
package app.analytics

import analytics.AnalyticsEvent

object UpdateDefaultTipFailedEvent : AnalyticsEvent(
    name = "update_default_tip_failed",
    screenName = "default_tip"
)
