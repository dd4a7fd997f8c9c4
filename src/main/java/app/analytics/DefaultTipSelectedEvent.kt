/*
 * Declares a singleton analytics event named default_tip_selected for screen default_tip.
 */
package app.analytics

import analytics.AnalyticsEvent

object DefaultTipSelectedEvent : AnalyticsEvent(
    name = "default_tip_selected",
    screenName = "default_tip"
)
