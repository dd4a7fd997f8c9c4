/*
 * Declares a singleton analytics event named favourite_work_selected for screen settings.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteWorkSelectedEvent : AnalyticsEvent(
    name = "favourite_work_selected",
    screenName = "settings"
)
