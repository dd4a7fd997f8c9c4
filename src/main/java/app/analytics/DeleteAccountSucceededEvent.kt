/*
 * Declares a singleton analytics event named delete_account_succeeded for screen user_profile.
 */
package app.analytics

import analytics.AnalyticsEvent

object DeleteAccountSucceededEvent : AnalyticsEvent(
    name = "delete_account_succeeded",
    screenName = "user_profile"
)
