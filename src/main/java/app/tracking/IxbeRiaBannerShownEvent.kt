package app.tracking

import analytics.AnalyticsEvent

/**
 * The partner delivery chip was shown on the pickup sheet.
 */
object IxbeRiaBannerShownEvent : AnalyticsEvent(
    name = "partner_delivery_banner_viewed",
    screenName = "pickup"
)
