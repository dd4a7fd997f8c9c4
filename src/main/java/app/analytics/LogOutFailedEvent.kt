package app.analytics

import analytics.AnalyticsEvent

/**
 * User profile page: logging out failed for the user.
 */
object LogOutFailedEvent : AnalyticsEvent(
    dispatchTarget = "log_out_failed",
    pageId = "user_profile"
)
