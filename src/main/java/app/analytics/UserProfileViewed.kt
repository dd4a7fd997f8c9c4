package app.analytics

import analytics.AnalyticsEvent

/**
 * Shares user_profile screenName with UpdateEmailViewed.
 */
object UserProfileViewed : AnalyticsEvent(
    eventName = "user_profile_viewed",
    screenName = "user_profile",
)
