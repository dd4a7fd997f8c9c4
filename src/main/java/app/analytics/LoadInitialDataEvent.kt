package app.analytics

import analytics.AnalyticsEvent

/**
 * Edit pre-booking: the flight details sheet loaded its fields.
 */
object LoadInitialDataEvent : AnalyticsEvent(
    name = "flight_tracker_viewed",
    screenName = "edit_pre_booking_confirmation",
)
