package app.analytics

import analytics.AnalyticsEvent

/**
 * About page was shown to the user.
 */
object AboutViewedEvent : AnalyticsEvent(
    dispatchTarget = "about_viewed",
    pageId = "about"
)
