package app.pairing

import analytics.AnalyticsEvent

/**
 * The pairing code was sent to the taxi again.
 */
object ResendSucceededEvent : AnalyticsEvent(
    name = "pair_pay_code_resend_succeeded",
    screenName = "pair_pay_code_validation",
)
