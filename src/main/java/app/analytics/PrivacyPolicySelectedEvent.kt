/*
 * Declares a singleton analytics event named privacy_policy_selected for screen about.
 */
package app.analytics

import analytics.AnalyticsEvent

object PrivacyPolicySelectedEvent : AnalyticsEvent(
    name = "privacy_policy_selected",
    screenName = "about"
)
