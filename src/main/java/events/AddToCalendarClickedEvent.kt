package events

import analytics.AnalyticsEvent

/**
 * The passenger tapped "Add to calendar" on the prebooking confirmation.
 */
object AddToCalendarClickedEvent :
    AnalyticsEvent(
        name = "add_to_calendar_clicked",
        screenName = "prebooking_confirmation",
    )
