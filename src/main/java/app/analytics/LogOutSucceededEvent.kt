package app.analytics

import analytics.AnalyticsEvent

/**
 * User profile page: logging out succeeded for the user.
 */
object LogOutSucceededEvent : AnalyticsEvent(
    dispatchTarget = "log_out_succeeded",
    pageId = "user_profile"
)
