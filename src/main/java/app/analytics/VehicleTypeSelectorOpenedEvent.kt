package app.analytics

import analytics.AnalyticsEvent

/**
 * Booking details: the vehicle type selector was opened.
 */
object VehicleTypeSelectorOpenedEvent : AnalyticsEvent(
    dispatchTarget = "vehicle_type_selector_opened",
    pageId = "booking_history_details"
)
