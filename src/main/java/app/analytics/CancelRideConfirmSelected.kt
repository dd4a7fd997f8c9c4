/*
 * Fixed analytics event "cancel_ride_confirm_selected", tagged with screen
 * "booking_history_details" as one object.
 */
package app.analytics

import analytics.AnalyticsEvent

object CancelRideConfirmSelected : AnalyticsEvent(
    name = "cancel_ride_confirm_selected",
    screenName = "booking_history_details",
)
