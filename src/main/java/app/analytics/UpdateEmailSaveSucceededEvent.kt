package app.analytics

import analytics.AnalyticsEvent

/**
 * User profile page: saving the new email succeeded.
 */
object UpdateEmailSaveSucceededEvent : AnalyticsEvent(
    dispatchTarget = "update_email_save_succeeded",
    pageId = "user_profile"
)
