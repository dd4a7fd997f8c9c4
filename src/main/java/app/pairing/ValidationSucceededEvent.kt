package app.pairing

import analytics.AnalyticsEvent

/**
 * The pairing code was accepted.
 */
object ValidationSucceededEvent : AnalyticsEvent(
    name = "pair_pay_code_validation_succeeded",
    screenName = "pair_pay_code_validation",
)
