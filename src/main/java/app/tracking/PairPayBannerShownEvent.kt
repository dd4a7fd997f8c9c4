package app.tracking

import analytics.AnalyticsEvent

/**
 * The pair and pay chip was shown on the pickup sheet.
 */
object PairPayBannerShownEvent : AnalyticsEvent(
    name = "pair_pay_banner_viewed",
    screenName = "pickup"
)
