package analytics

/**
 * The delivery chip was tapped on the pickup sheet.
 */
object DeliveryChipSelectedEvent : AnalyticsEvent(
    name = "delivery_chip_selected",
    screenName = "pickup"
)
