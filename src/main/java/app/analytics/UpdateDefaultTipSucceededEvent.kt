/*
 * Declares a singleton analytics event named update_default_tip_succeeded for screen default_tip.
 */
package app.analytics

import analytics.AnalyticsEvent

object UpdateDefaultTipSucceededEvent : AnalyticsEvent(
    name = "update_default_tip_succeeded",
    screenName = "default_tip"
)
