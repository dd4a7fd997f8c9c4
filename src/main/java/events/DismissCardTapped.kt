package events

import analytics.AnalyticsEvent

/**
 * Sent by the card actions of the payment method list on its secondary action.
 */
object DismissCardTapped : AnalyticsEvent(
    name = "dismiss_card_tapped",
    screenName = "payment_methods",
)
