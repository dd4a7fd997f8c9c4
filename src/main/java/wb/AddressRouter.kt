package wb

import analytics.AnalyticsEvent

/**
 * The passenger confirmed leaving the pairing from the leave dialog.
 */
object AddressRouter : AnalyticsEvent(
    name = "pair_pay_dismiss_confirmed",
    screenName = "pair_pay_offer",
)
