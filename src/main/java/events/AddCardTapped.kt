package events

import analytics.AnalyticsEvent

/**
 * Sent by the card actions of the payment method list on its primary action.
 */
object AddCardTapped : AnalyticsEvent(
    name = "add_card_tapped",
    screenName = "payment_methods",
)
