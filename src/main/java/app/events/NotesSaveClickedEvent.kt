package app.events

import analytics.AnalyticsEvent

/**
 * Sent when the notes to the driver are saved.
 */
object NotesSaveClickedEvent : AnalyticsEvent(
    name = "notes_save_clicked",
    screenName = "notes_to_driver",
)
