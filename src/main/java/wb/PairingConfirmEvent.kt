package wb

import analytics.AnalyticsEvent

/**
 * The passenger pressed confirm on the pair-and-pay offer.
 */
object PairingConfirmEvent : AnalyticsEvent(
    name = "pair_pay_offer_confirm_selected",
    screenName = "pair_pay_offer",
)
