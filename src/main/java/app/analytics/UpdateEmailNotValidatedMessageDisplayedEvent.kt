/*
 * Declares a singleton analytics event named update_email_not_validated_message_displayed for
 * screen user_profile.
 */
package app.analytics

import analytics.AnalyticsEvent

object UpdateEmailNotValidatedMessageDisplayedEvent : AnalyticsEvent(
    name = "update_email_not_validated_message_displayed",
    screenName = "user_profile"
)
