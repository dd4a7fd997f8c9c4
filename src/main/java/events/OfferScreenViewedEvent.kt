package events

import analytics.AnalyticsEvent

/**
 * Sent when the offer screen shows.
 */
object OfferScreenViewedEvent : AnalyticsEvent(
    name = "offer_screen_viewed",
    screenName = "offer",
)
