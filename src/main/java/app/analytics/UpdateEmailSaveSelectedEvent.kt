package app.analytics

import analytics.AnalyticsEvent

/**
 * User profile page: save email button was tapped.
 */
object UpdateEmailSaveSelectedEvent : AnalyticsEvent(
    dispatchTarget = "update_email_save_selected",
    pageId = "user_profile"
)
