/*
 * Fixed analytics event "user_profile_viewed", reported against screen "user_profile" as one
 * object.
 */
package app.analytics

import analytics.AnalyticsEvent

object UserProfileViewed : AnalyticsEvent(
    name = "user_profile_viewed",
    screenName = "user_profile",
)
