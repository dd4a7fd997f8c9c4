package app.analytics

import analytics.AnalyticsEvent

/**
 * The delivery's pickup search was shown.
 */
object DeliveryUpdatePickupViewed : AnalyticsEvent(
    name = "delivery_update_pickup_viewed",
    screenName = "delivery_pickup"
)
