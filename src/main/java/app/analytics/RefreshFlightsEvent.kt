package app.analytics

import analytics.AnalyticsEvent

/**
 * Edit pre-booking: the flight details sheet looked the flight up again.
 */
object RefreshFlightsEvent : AnalyticsEvent(
    name = "flight_tracker_refreshed",
    screenName = "edit_pre_booking_confirmation",
)
