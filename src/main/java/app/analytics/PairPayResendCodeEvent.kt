package app.analytics

import analytics.AnalyticsEvent

/**
 * The passenger asked the taxi's display for a new pairing code.
 */
object PairPayResendCodeEvent : AnalyticsEvent(
    name = "pair_pay_code_resend_tapped",
    screenName = "pair_pay_code_validation",
)
