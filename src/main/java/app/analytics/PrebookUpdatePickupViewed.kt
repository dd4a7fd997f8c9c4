/*
 * Fixed analytics event "prebook_update_pickup_viewed", reported against screen
 * "booking_history_details" as one object.
 */
package app.analytics

import analytics.AnalyticsEvent

object PrebookUpdatePickupViewed : AnalyticsEvent(
    name = "prebook_update_pickup_viewed",
    screenName = "booking_history_details",
)
