/*
 * Fixed analytics event "prebook_cancel_selected", reported against screen
 * "booking_history_details" as one object.
 */
package app.analytics

import analytics.AnalyticsEvent

object PrebookCancelSelected : AnalyticsEvent(
    name = "prebook_cancel_selected",
    screenName = "booking_history_details",
)
