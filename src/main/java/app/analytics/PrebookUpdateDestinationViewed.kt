/*
 * Fixed analytics event "prebook_update_destination_viewed" for screen "booking_history_details",
 * one shared instance.
 */
package app.analytics

import analytics.AnalyticsEvent

object PrebookUpdateDestinationViewed : AnalyticsEvent(
    name = "prebook_update_destination_viewed",
    screenName = "booking_history_details",
)
