package app.analytics

import analytics.AnalyticsEvent

/**
 * User profile page: account deletion request failed here.
 */
object DeleteAccountFailedEvent : AnalyticsEvent(
    dispatchTarget = "delete_account_failed",
    pageId = "user_profile"
)
