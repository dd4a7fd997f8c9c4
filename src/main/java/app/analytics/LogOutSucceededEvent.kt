/*
 * Declares a singleton analytics event named log_out_succeeded for screen user_profile.
 */
package app.analytics

import analytics.AnalyticsEvent

object LogOutSucceededEvent : AnalyticsEvent(
    name = "log_out_succeeded",
    screenName = "user_profile"
)
