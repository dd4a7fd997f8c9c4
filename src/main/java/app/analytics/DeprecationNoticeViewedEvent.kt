/*
 * Declares a singleton analytics event named deprecation_notice_viewed, passing no screenName
 * argument.
 */
package app.analytics

import analytics.AnalyticsEvent

object DeprecationNoticeViewedEvent : AnalyticsEvent(
    name = "deprecation_notice_viewed"
)
