/*
 * Declares a singleton analytics event named delete_account_failed for screen user_profile.
 */
package app.analytics

import analytics.AnalyticsEvent

object DeleteAccountFailedEvent : AnalyticsEvent(
    name = "delete_account_failed",
    screenName = "user_profile"
)
