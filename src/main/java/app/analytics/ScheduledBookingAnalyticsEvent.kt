package app.analytics

import analytics.AnalyticsEvent

/**
 * A scheduled delivery's payment was authorized and the order confirmed.
 */
object ScheduledBookingAnalyticsEvent : AnalyticsEvent(
    name = "delivery_scheduled_booking_confirmed",
    screenName = "delivery_payment_authorization"
)
