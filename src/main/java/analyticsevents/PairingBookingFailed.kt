package analyticsevents

import analytics.AnalyticsEvent

/**
 * The paired booking request failed with a service error.
 */
object PairingBookingFailed : AnalyticsEvent(
    name = "pair_pay_booking_failed",
    screenName = "pair_pay_offer",
)
