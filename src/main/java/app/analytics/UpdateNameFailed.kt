/*
 * Fixed analytics event "update_name_failed", reported against screen "update_name_screen" as a
 * single object.
 */
package app.analytics

import analytics.AnalyticsEvent

object UpdateNameFailed : AnalyticsEvent(
    name = "update_name_failed",
    screenName = "update_name_screen",
)
