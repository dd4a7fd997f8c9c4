/*
 * Declares a singleton analytics event named update_email_save_failed for screen user_profile.
 */
package app.analytics

import analytics.AnalyticsEvent

object UpdateEmailSaveFailedEvent : AnalyticsEvent(
    name = "update_email_save_failed",
    screenName = "user_profile"
)
