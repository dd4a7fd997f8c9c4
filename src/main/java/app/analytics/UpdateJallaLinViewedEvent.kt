/*
 * Declares a singleton analytics event named update_communication_language_viewed for its matching
 * screen.
 */
package app.analytics

import analytics.AnalyticsEvent

object UpdateJallaLinViewedEvent : AnalyticsEvent(
    name = "update_communication_language_viewed",
    screenName = "update_communication_language"
)
