package app.analytics

import analytics.AnalyticsEvent

/**
 * User profile page: log out button was tapped by user.
 */
object LogOutSelectedEvent : AnalyticsEvent(
    dispatchTarget = "log_out_selected",
    pageId = "user_profile"
)
