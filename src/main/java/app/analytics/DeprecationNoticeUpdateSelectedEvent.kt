/*
 * Declares a singleton analytics event named deprecation_notice_update_selected, passing no
 * screenName argument.
 */
package app.analytics

import analytics.AnalyticsEvent

object DeprecationNoticeUpdateSelectedEvent : AnalyticsEvent(
    name = "deprecation_notice_update_selected"
)
