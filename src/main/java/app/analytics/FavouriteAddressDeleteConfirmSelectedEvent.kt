package app.analytics

import analytics.AnalyticsEvent

/**
 * Favourite edit page: deleting an address was confirmed.
 */
object FavouriteAddressDeleteConfirmSelectedEvent : AnalyticsEvent(
    dispatchTarget = "favourite_address_delete_confirm_selected",
    pageId = "favourite_edit"
)
