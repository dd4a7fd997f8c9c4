/*
 * Fixed analytics event "update_name_succeeded" for screen "update_name_screen", one shared
 * instance.
 */
package app.analytics

import analytics.AnalyticsEvent

object UpdateNameSucceeded : AnalyticsEvent(
    name = "update_name_succeeded",
    screenName = "update_name_screen",
)
