/*
 * Declares a singleton analytics event named default_tip_viewed for screen default_tip.
 */
package app.analytics

import analytics.AnalyticsEvent

object DefaultTipViewedEvent : AnalyticsEvent(
    name = "default_tip_viewed",
    screenName = "default_tip"
)
