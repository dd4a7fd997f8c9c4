/*
 * Declares a singleton analytics event named vehicle_type_selected for screen
 * booking_history_details.
 */
package app.analytics

import analytics.AnalyticsEvent

object VehicleTypeSelectedEvent : AnalyticsEvent(
    name = "vehicle_type_selected",
    screenName = "booking_history_details"
)
