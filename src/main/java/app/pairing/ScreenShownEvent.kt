package app.pairing

import analytics.AnalyticsEvent

/**
 * The pairing code screen was shown.
 */
object ScreenShownEvent : AnalyticsEvent(
    name = "pair_pay_code_validation_shown",
    screenName = "pair_pay_code_validation",
)
