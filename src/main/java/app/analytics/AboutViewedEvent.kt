/*
 * Declares a singleton analytics event named about_viewed for screen about.
 */
package app.analytics

import analytics.AnalyticsEvent

object AboutViewedEvent : AnalyticsEvent(
    name = "about_viewed",
    screenName = "about"
)
