/*
 * Fixed analytics event "favourite_home_delete_selected", reported against screen "favourite_edit"
 * as one object.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteHomeDeleteSelected : AnalyticsEvent(
    name = "favourite_home_delete_selected",
    screenName = "favourite_edit",
)
