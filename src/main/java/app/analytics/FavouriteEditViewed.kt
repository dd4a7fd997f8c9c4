/*
 * Fixed analytics event "favourite_edit_viewed" for screen "favourite_edit", one shared instance.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteEditViewed : AnalyticsEvent(
    name = "favourite_edit_viewed",
    screenName = "favourite_edit",
)
