package events

import analytics.AnalyticsEvent

/**
 * Sent when a method is tapped in the offer flow's payment method list.
 */
object PrebookingErrorHidden : AnalyticsEvent(
    name = "payment_method_selected",
    screenName = "offer_payment_methods",
)
