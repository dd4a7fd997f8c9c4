/*
 * Singleton analytics event "prebook_datetime_viewed", tagged with screen
 * "booking_history_details" and no parameters.
 */
package app.analytics

import analytics.AnalyticsEvent

object PrebookDatetimeViewed : AnalyticsEvent(
    name = "prebook_datetime_viewed",
    screenName = "booking_history_details",
)
