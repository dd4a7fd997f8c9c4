package app.analytics

import analytics.AnalyticsEvent

/**
 * User profile page: saving the new email failed.
 */
object UpdateEmailSaveFailedEvent : AnalyticsEvent(
    dispatchTarget = "update_email_save_failed",
    pageId = "user_profile"
)
