package analytics

/**
 * The pair and pay chip was tapped on the pickup sheet.
 */
object PairingChipSelectedEvent : AnalyticsEvent(
    name = "pair_pay_chip_selected",
    screenName = "pickup"
)
