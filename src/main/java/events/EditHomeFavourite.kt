package events

import analytics.AnalyticsEvent

/**
 * The edit action of the home favourite was tapped.
 */
object EditHomeFavourite : AnalyticsEvent(
    name = "favourite_home_edit_selected",
    screenName = "favourite_actions"
)
