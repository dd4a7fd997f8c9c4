/*
 * Declares a singleton analytics event named vehicle_type_updated for screen
 * booking_history_details.
 */
package app.analytics

import analytics.AnalyticsEvent

object VehicleTypeUpdatedEvent : AnalyticsEvent(
    name = "vehicle_type_updated",
    screenName = "booking_history_details"
)
