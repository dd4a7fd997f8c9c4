/*
 * Fixed analytics event "favourite_home_selected" for screen "settings", held as a single shared
 * object.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteHomeSelected : AnalyticsEvent(
    name = "favourite_home_selected",
    screenName = "settings",
)
