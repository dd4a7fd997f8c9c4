/*
 * Declares a singleton analytics event named favourite_address_delete_confirm_selected for screen
 * favourite_edit.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteAddressDeleteConfirmSelectedEvent : AnalyticsEvent(
    name = "favourite_address_delete_confirm_selected",
    screenName = "favourite_edit"
)
