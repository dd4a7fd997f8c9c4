package analytics

/**
 * The partner delivery chip was tapped on the pickup sheet.
 */
object IxbeRiaChipSelectedEvent : AnalyticsEvent(
    name = "partner_delivery_chip_selected",
    screenName = "pickup"
)
