/*
 * Singleton analytics event "update_name_viewed", attributed to screen "update_name_screen" with
 * fixed values.
 */
package app.analytics

import analytics.AnalyticsEvent

object UpdateNameViewed : AnalyticsEvent(
    name = "update_name_viewed",
    screenName = "update_name_screen",
)
