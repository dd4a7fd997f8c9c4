package app.analytics.events

import analytics.AnalyticsEvent

/**
 * Address search: the destination field got the focus.
 */
object DestinationFocusedEvent : AnalyticsEvent(
    name = "address_destination_focused",
    screenName = "addresses"
)
