package app.analytics

import analytics.AnalyticsEvent

/**
 * The dispatch target spelling is sent as is; changing it renames the event.
 */
object ResendVerificationEmailSelectedEvent : AnalyticsEvent(
    dispatchTarget = "resend_verificaton_email_selected",
    pageId = "user_profile"
)
