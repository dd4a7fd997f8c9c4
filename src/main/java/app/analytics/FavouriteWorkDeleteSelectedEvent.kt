package app.analytics

import analytics.AnalyticsEvent

/**
 * Favourite edit page: delete work address was tapped.
 */
object FavouriteWorkDeleteSelectedEvent : AnalyticsEvent(
    dispatchTarget = "favourite_work_delete_selected",
    pageId = "favourite_edit"
)
