/*
 * Declares a singleton analytics event named resend_verificaton_email_selected for screen
 * user_profile.
 */
package app.analytics

import analytics.AnalyticsEvent

object ResendVerificationEmailSelectedEvent : AnalyticsEvent(
    name = "resend_verificaton_email_selected",
    screenName = "user_profile"
)
