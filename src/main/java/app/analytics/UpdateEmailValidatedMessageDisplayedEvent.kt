/*
 * Declares a singleton analytics event named update_email_validated_message_displayed for screen
 * user_profile.
 */
package app.analytics

import analytics.AnalyticsEvent

object UpdateEmailValidatedMessageDisplayedEvent : AnalyticsEvent(
    name = "update_email_validated_message_displayed",
    screenName = "user_profile"
)
