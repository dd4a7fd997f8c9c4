package events

import analytics.AnalyticsEvent

/**
 * Sent when the offer screen shows the partner fleet banner.
 */
object PartnerFleetShownEvent : AnalyticsEvent(
    name = "partner_fleet_shown",
    screenName = "offer",
)
