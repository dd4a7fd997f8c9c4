package analytics

/**
 * A favourite was deleted from the favourite actions sheet while the pickup sheet was showing.
 */
object ActionStateEvent : AnalyticsEvent(
    name = "pickup_favourite_deleted",
    screenName = "pickup"
)
