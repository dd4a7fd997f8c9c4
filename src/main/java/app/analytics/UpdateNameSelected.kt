/*
 * Singleton analytics event "update_name_selected", tagged with screen "update_name_screen" and
 * constant fields.
 */
package app.analytics

import analytics.AnalyticsEvent

object UpdateNameSelected : AnalyticsEvent(
    name = "update_name_selected",
    screenName = "update_name_screen",
)
