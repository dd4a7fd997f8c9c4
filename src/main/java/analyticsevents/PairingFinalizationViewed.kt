package analyticsevents

import analytics.AnalyticsEvent

/**
 * The pair-and-pay offer (finalization) screen was shown.
 */
object PairingFinalizationViewed : AnalyticsEvent(
    name = "pair_pay_offer_viewed",
    screenName = "pair_pay_offer",
)
