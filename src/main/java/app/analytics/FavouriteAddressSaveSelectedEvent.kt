package app.analytics

import analytics.AnalyticsEvent

/**
 * Favourite add page: save for an address was tapped.
 */
object FavouriteAddressSaveSelectedEvent : AnalyticsEvent(
    dispatchTarget = "favourite_address_save_selected",
    pageId = "favourite_add"
)
