package app.analytics

import analytics.AnalyticsEvent

/**
 * Booking details: the vehicle type change was applied.
 */
object VehicleTypeUpdatedEvent : AnalyticsEvent(
    dispatchTarget = "vehicle_type_updated",
    pageId = "booking_history_details"
)
