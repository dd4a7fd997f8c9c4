package app.analytics

import analytics.AnalyticsEvent

/**
 * The delivery's destination search was shown.
 */
object DeliveryUpdateDestinationViewed : AnalyticsEvent(
    name = "delivery_update_destination_viewed",
    screenName = "delivery_destination"
)
