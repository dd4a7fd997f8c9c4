/*
 * Declares a singleton analytics event named favourite_work_delete_selected for screen
 * favourite_edit.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteWorkDeleteSelectedEvent : AnalyticsEvent(
    name = "favourite_work_delete_selected",
    screenName = "favourite_edit"
)
