package app.analytics

import analytics.AnalyticsEvent

/**
 * User profile page: account deletion request succeeded here.
 */
object DeleteAccountSucceededEvent : AnalyticsEvent(
    dispatchTarget = "delete_account_succeeded",
    pageId = "user_profile"
)
