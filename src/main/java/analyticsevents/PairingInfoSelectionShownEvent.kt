package analyticsevents

import analytics.AnalyticsEvent

/**
 * The taxi search screen was shown.
 */
object PairingInfoSelectionShownEvent : AnalyticsEvent(
    name = "pair_pay_search_driver_shown",
    screenName = "pair_pay_search_driver",
)
