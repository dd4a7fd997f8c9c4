/*
 * Declares a singleton analytics event named log_out_selected for screen user_profile.
 */
package app.analytics

import analytics.AnalyticsEvent

object LogOutSelectedEvent : AnalyticsEvent(
    name = "log_out_selected",
    screenName = "user_profile"
)
