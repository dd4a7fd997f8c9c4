/*
 * Declares a singleton analytics event named update_email_save_succeeded for screen user_profile.
 */
package app.analytics

import analytics.AnalyticsEvent

object UpdateEmailSaveSucceededEvent : AnalyticsEvent(
    name = "update_email_save_succeeded",
    screenName = "user_profile"
)
