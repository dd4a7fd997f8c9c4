package events

import analytics.AnalyticsEvent

/** Analytics events of the ride history. */
sealed class HistoryEvent(name: String) : AnalyticsEvent(name, "history_details") {
    /** A past ride's details were shown. */
    object DETAILS_SHOWN : HistoryEvent("history_details_shown")
}
