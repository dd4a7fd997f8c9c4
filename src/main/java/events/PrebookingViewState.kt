package events

import analytics.AnalyticsEvent

/**
 * Sent when the offer flow's payment method list starts loading its methods.
 */
object PrebookingViewState : AnalyticsEvent(
    name = "payment_methods_viewed",
    screenName = "offer_payment_methods",
)
