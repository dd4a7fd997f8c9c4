package events

import analytics.AnalyticsEvent

/**
 * Sent when authorizing a prebooking's payment fails.
 */
object PaymentAuthorizationFailedEvent : AnalyticsEvent(
    name = "payment_authorization_failed",
    screenName = "prebooking_payment_authorization",
)
