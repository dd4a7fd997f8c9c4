package analytics

/**
 * Sent when a prebooking's payment was authorized.
 */
object PrebookingPaymentAuthorizedEvent : AnalyticsEvent(
    name = "payment_authorized",
    screenName = "prebooking_payment_authorization",
)
