package app.events

import analytics.AnalyticsEvent

/**
 * Pair-and-pay payment method list: an error was shown (a payment method could not be loaded or
 * deleted).
 */
object ErrorShownEvent : AnalyticsEvent(
    name = "pair_pay_payment_methods_error_shown",
    screenName = "pair_pay_payment_methods"
)
