/*
 * Declares a singleton analytics event named prebook_update_viewed for screen
 * booking_history_details.
 */
package app.analytics

import analytics.AnalyticsEvent

object PrebookUpdateViewedEvent : AnalyticsEvent(
    name = "prebook_update_viewed",
    screenName = "booking_history_details"
)
