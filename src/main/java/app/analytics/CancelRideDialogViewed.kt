/*
 * Singleton analytics event "cancel_ride_dialog_viewed", attributed to screen
 * "booking_history_details" with constant fields.
 */
package app.analytics

import analytics.AnalyticsEvent

object CancelRideDialogViewed : AnalyticsEvent(
    name = "cancel_ride_dialog_viewed",
    screenName = "booking_history_details",
)
