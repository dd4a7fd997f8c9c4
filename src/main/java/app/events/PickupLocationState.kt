package app.events

import analytics.AnalyticsEvent

/**
 * Sent each time the notes to the driver screen shows.
 */
object PickupLocationState : AnalyticsEvent(
    name = "notes_viewed",
    screenName = "notes_to_driver",
)
