/*
 * Singleton analytics event "update_email_viewed", attributed to screen "user_profile" with no
 * per-instance data.
 */
package app.analytics

import analytics.AnalyticsEvent

object UpdateEmailViewed : AnalyticsEvent(
    name = "update_email_viewed",
    screenName = "user_profile",
)
