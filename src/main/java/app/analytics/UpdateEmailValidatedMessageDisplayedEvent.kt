package app.analytics

import analytics.AnalyticsEvent

/**
 * User profile: email validated message was displayed here.
 */
object UpdateEmailValidatedMessageDisplayedEvent : AnalyticsEvent(
    dispatchTarget = "update_email_validated_message_displayed",
    pageId = "user_profile"
)
