package analyticsevents

import analytics.AnalyticsEvent

/**
 * The paired booking was confirmed by the backend.
 */
object PairingBookingConfirmed : AnalyticsEvent(
    name = "pair_pay_booking_confirmed",
    screenName = "pair_pay_offer",
)
