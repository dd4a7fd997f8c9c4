package app.analytics

import analytics.AnalyticsEvent

/**
 * A delivery for as soon as possible had its payment authorized and the order confirmed.
 */
object ImmediateBookingAnalyticsEvent : AnalyticsEvent(
    name = "delivery_immediate_booking_confirmed",
    screenName = "delivery_payment_authorization"
)
