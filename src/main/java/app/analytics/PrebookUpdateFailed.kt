/*
 * Singleton analytics event "prebook_update_failed", attributed to screen
 * "booking_history_details" with constant fields.
 */
package app.analytics

import analytics.AnalyticsEvent

object PrebookUpdateFailed : AnalyticsEvent(
    name = "prebook_update_failed",
    screenName = "booking_history_details",
)
