package app.analytics

import analytics.AnalyticsEvent

/**
 * Favourite edit page: delete address was tapped by user.
 */
object FavouriteAddressDeleteSelectedEvent : AnalyticsEvent(
    dispatchTarget = "favourite_address_delete_selected",
    pageId = "favourite_edit"
)
