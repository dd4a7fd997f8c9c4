/*
 * Declares a singleton analytics event named favourite_address_save_selected for screen
 * favourite_add.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteAddressSaveSelectedEvent : AnalyticsEvent(
    name = "favourite_address_save_selected",
    screenName = "favourite_add"
)
