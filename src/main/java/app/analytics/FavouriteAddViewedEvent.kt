/*
 * Declares a singleton analytics event named favourite_add_viewed for screen favourite_add.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteAddViewedEvent : AnalyticsEvent(
    name = "favourite_add_viewed",
    screenName = "favourite_add"
)
