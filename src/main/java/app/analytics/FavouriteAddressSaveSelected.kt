/*
 * Fixed analytics event "favourite_address_save_selected", reported against screen
 * "favourite_edit" as one object.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteAddressSaveSelected : AnalyticsEvent(
    name = "favourite_address_save_selected",
    screenName = "favourite_edit",
)
