package app.analytics

import analytics.AnalyticsEvent

/**
 * Favourite add page: save for home address was tapped.
 */
object FavouriteHomeSaveSelectedEvent : AnalyticsEvent(
    dispatchTarget = "favourite_home_save_selected",
    pageId = "favourite_add"
)
