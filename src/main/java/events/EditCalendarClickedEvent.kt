package events

import analytics.AnalyticsEvent

/**
 * The calendar app's new-event screen opened for the prebooking.
 */
object EditCalendarClickedEvent :
    AnalyticsEvent(
        name = "calendar_event_opened",
        screenName = "prebooking_confirmation",
    )
