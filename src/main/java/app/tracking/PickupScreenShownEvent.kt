package app.tracking

import analytics.AnalyticsEvent

/**
 * The pickup sheet was shown.
 */
object PickupScreenShownEvent : AnalyticsEvent(
    name = "pickup_viewed",
    screenName = "pickup"
)
