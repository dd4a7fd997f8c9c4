/*
 * Singleton analytics event "prebook_7days_dialog_viewed", attributed to screen
 * "booking_history_details" with fixed values.
 */
package app.analytics

import analytics.AnalyticsEvent

object Prebook7DaysDialogViewed : AnalyticsEvent (
    name = "prebook_7days_dialog_viewed",
    screenName = "booking_history_details",
)
