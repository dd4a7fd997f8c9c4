package app.analytics

import analytics.AnalyticsEvent

/**
 * User profile: email not validated message was displayed.
 */
object UpdateEmailNotValidatedMessageDisplayedEvent : AnalyticsEvent(
    dispatchTarget = "update_email_not_validated_message_displayed",
    pageId = "user_profile"
)
