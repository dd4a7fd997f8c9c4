/*
 * Declares a singleton analytics event named update_email_save_selected for screen user_profile.
 */
package app.analytics

import analytics.AnalyticsEvent

object UpdateEmailSaveSelectedEvent : AnalyticsEvent(
    name = "update_email_save_selected",
    screenName = "user_profile"
)
