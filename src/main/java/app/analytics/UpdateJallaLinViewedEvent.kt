package app.analytics

import analytics.AnalyticsEvent

/**
 * Communication language page was shown to the user.
 */
object UpdateJallaLinViewedEvent : AnalyticsEvent(
    dispatchTarget = "update_communication_language_viewed",
    pageId = "update_communication_language"
)
