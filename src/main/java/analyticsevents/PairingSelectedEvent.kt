package analyticsevents

import analytics.AnalyticsEvent

/**
 * A taxi was chosen from the search results.
 */
object PairingSelectedEvent : AnalyticsEvent(
    name = "pair_pay_driver_selected",
    screenName = "pair_pay_search_driver",
)
