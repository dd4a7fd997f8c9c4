package events

import analytics.AnalyticsEvent

/**
 * The prebooking confirmation screen showed (again).
 */
object AddressClickedEvent :
    AnalyticsEvent(
        name = "prebooking_confirmation_viewed",
        screenName = "prebooking_confirmation",
    )
