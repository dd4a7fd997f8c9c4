/*
 * Singleton analytics event "prebook_update_succeeded", tagged with screen
 * "booking_history_details" and fixed values.
 */
package app.analytics

import analytics.AnalyticsEvent

object PrebookUpdateSucceeded : AnalyticsEvent(
    name = "prebook_update_succeeded",
    screenName = "booking_history_details",
)
