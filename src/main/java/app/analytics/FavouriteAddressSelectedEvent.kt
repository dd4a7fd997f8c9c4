/*
 * Declares a singleton analytics event named favourite_address_selected for screen settings.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteAddressSelectedEvent : AnalyticsEvent(
    name = "favourite_address_selected",
    screenName = "settings"
)
