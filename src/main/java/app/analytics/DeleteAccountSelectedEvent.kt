package app.analytics

import analytics.AnalyticsEvent

/**
 * User profile page: delete account was tapped by user.
 */
object DeleteAccountSelectedEvent : AnalyticsEvent(
    dispatchTarget = "delete_account_selected",
    pageId = "user_profile"
)
