package analyticsevents

import analytics.AnalyticsEvent

/**
 * The passenger stayed in the pairing from the leave dialog.
 */
object PairingDismissCancelled : AnalyticsEvent(
    name = "pair_pay_dismiss_cancelled",
    screenName = "pair_pay_offer",
)
