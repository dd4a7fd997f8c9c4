package app.tracking

import analytics.AnalyticsEvent

/**
 * The delivery chip was shown on the pickup sheet.
 */
object DeliveryBannerShownEvent : AnalyticsEvent(
    name = "delivery_banner_viewed",
    screenName = "pickup"
)
