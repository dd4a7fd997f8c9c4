package app.events

import analytics.AnalyticsEvent

/**
 * Pair-and-pay payment method list: add credit card was tapped.
 */
object AddCreditCardEvent : AnalyticsEvent(
    name = "pair_pay_add_credit_card_selected",
    screenName = "pair_pay_payment_methods"
)
