/*
 * Declares a singleton analytics event named prebook_update_via_viewed for screen
 * booking_history_details.
 */
package app.analytics

import analytics.AnalyticsEvent

object PrebookUpdateViaViewedEvent : AnalyticsEvent(
    name = "prebook_update_via_viewed",
    screenName = "booking_history_details"
)
