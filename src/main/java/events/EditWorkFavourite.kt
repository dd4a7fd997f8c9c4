package events

import analytics.AnalyticsEvent

/**
 * The edit action of the work favourite was tapped.
 */
object EditWorkFavourite : AnalyticsEvent(
    name = "favourite_work_edit_selected",
    screenName = "favourite_actions"
)
