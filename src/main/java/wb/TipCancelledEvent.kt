package wb

import analytics.AnalyticsEvent

/**
 * Sent by the tip selection's card actions on their secondary action.
 */
object TipCancelledEvent : AnalyticsEvent(
    name = "tip_cancelled",
    screenName = "tip_selection",
)
