/*
 * Declares a singleton analytics event named log_out_failed for screen user_profile.
 */
package app.analytics

import analytics.AnalyticsEvent

object LogOutFailedEvent : AnalyticsEvent(
    name = "log_out_failed",
    screenName = "user_profile"
)
