/*
 * Singleton analytics event "custom_tip_viewed", attributed to screen "custom_tip" with no
 * per-instance data.
 */
package app.analytics

import analytics.AnalyticsEvent

object CustomTipViewed : AnalyticsEvent(
    name = "custom_tip_viewed",
    screenName = "custom_tip",
)
