package app.analytics

import analytics.AnalyticsEvent

/**
 * Settings page: a favourite address entry was tapped.
 */
object FavouriteAddressSelectedEvent : AnalyticsEvent(
    dispatchTarget = "favourite_address_selected",
    pageId = "settings"
)
