/*
 * Declares a singleton analytics event named delete_account_selected for screen user_profile.
 */
package app.analytics

import analytics.AnalyticsEvent

object DeleteAccountSelectedEvent : AnalyticsEvent(
    name = "delete_account_selected",
    screenName = "user_profile"
)
