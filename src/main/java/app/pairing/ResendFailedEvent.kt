package app.pairing

import analytics.AnalyticsEvent

/**
 * Sending the pairing code again failed.
 */
object ResendFailedEvent : AnalyticsEvent(
    name = "pair_pay_code_resend_failed",
    screenName = "pair_pay_code_validation",
)
