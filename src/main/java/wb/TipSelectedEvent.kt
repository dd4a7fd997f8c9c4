package wb

import analytics.AnalyticsEvent

/**
 * Sent by the tip selection's card actions on their primary action.
 */
object TipSelectedEvent : AnalyticsEvent(
    name = "tip_selected",
    screenName = "tip_selection",
)
