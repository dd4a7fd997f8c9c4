/*
 * Declares a singleton analytics event named favourite_work_save_selected for screen
 * favourite_add.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteWorkSaveSelectedEvent : AnalyticsEvent(
    name = "favourite_work_save_selected",
    screenName = "favourite_add"
)
