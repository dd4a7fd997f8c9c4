package app.analytics

import analytics.AnalyticsEvent

/**
 * About page: privacy policy link was tapped by user.
 */
object PrivacyPolicySelectedEvent : AnalyticsEvent(
    dispatchTarget = "privacy_policy_selected",
    pageId = "about"
)
