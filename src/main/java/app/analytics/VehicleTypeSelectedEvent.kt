package app.analytics

import analytics.AnalyticsEvent

/**
 * Booking details: a vehicle type option was chosen.
 */
object VehicleTypeSelectedEvent : AnalyticsEvent(
    dispatchTarget = "vehicle_type_selected",
    pageId = "booking_history_details"
)
