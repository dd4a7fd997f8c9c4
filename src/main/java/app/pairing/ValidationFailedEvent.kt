package app.pairing

import analytics.AnalyticsEvent

/**
 * The pairing code was rejected (wrong code).
 */
object ValidationFailedEvent : AnalyticsEvent(
    name = "pair_pay_code_validation_failed",
    screenName = "pair_pay_code_validation",
)
