/*
 * Declares a singleton analytics event named favourite_home_save_selected for screen
 * favourite_add.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteHomeSaveSelectedEvent : AnalyticsEvent(
    name = "favourite_home_save_selected",
    screenName = "favourite_add"
)
