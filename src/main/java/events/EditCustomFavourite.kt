package events

import analytics.AnalyticsEvent

/**
 * The edit action of a custom favourite was tapped.
 */
object EditCustomFavourite : AnalyticsEvent(
    name = "favourite_address_edit_selected",
    screenName = "favourite_actions"
)
