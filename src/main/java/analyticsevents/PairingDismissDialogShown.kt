package analyticsevents

import analytics.AnalyticsEvent

/**
 * The dialog asking to leave the pairing was shown.
 */
object PairingDismissDialogShown : AnalyticsEvent(
    name = "pair_pay_dismiss_dialog_viewed",
    screenName = "pair_pay_offer",
)
