package app.analytics

import analytics.AnalyticsEvent

/**
 * The passenger submitted a pairing code on the code screen.
 */
object PairPaySubmitCodeEvent : AnalyticsEvent(
    name = "pair_pay_code_submitted",
    screenName = "pair_pay_code_validation",
)
