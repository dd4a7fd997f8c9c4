package events

import analytics.AnalyticsEvent

/**
 * Sent when the offer screen shows the surge pricing banner.
 */
object SurgePricingShownEvent : AnalyticsEvent(
    name = "surge_pricing_shown",
    screenName = "offer",
)
