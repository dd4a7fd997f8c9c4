package analytics

/** Analytics events of a taxi search on the pairing info selection screen. */
sealed class PairingSearchStatus(name: String) : AnalyticsEvent(name = name, screenName = "pair_pay_search_driver") {
    /** The search found at least one taxi. */
    object Searched : PairingSearchStatus("pair_pay_search_driver_searched")
    /** The search found no taxi. */
    object Failed : PairingSearchStatus("pair_pay_search_driver_failed")
}
