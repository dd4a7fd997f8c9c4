package app.analytics

import analytics.AnalyticsEvent

/**
 * Settings page: the work favourite entry was tapped.
 */
object FavouriteWorkSelectedEvent : AnalyticsEvent(
    dispatchTarget = "favourite_work_selected",
    pageId = "settings"
)
