package app.analytics

import analytics.AnalyticsEvent

/**
 * Favourite add page was shown to the user here.
 */
object FavouriteAddViewedEvent : AnalyticsEvent(
    dispatchTarget = "favourite_add_viewed",
    pageId = "favourite_add"
)
