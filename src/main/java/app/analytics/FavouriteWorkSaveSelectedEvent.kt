package app.analytics

import analytics.AnalyticsEvent

/**
 * Favourite add page: save for work address was tapped.
 */
object FavouriteWorkSaveSelectedEvent : AnalyticsEvent(
    dispatchTarget = "favourite_work_save_selected",
    pageId = "favourite_add"
)
