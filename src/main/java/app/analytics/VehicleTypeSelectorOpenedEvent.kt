/*
 * Declares a singleton analytics event named vehicle_type_selector_opened for screen
 * booking_history_details.
 */
package app.analytics

import analytics.AnalyticsEvent

object VehicleTypeSelectorOpenedEvent : AnalyticsEvent(
    name = "vehicle_type_selector_opened",
    screenName = "booking_history_details"
)
