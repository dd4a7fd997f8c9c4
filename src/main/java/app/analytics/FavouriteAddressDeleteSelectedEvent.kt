/*
 * Declares a singleton analytics event named favourite_address_delete_selected for screen
 * favourite_edit.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteAddressDeleteSelectedEvent : AnalyticsEvent(
    name = "favourite_address_delete_selected",
    screenName = "favourite_edit"
)
