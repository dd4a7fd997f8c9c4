/*
 * Singleton analytics event "create_favourite_selected", reported against screen "settings" with
 * no parameters.
 */
package app.analytics

import analytics.AnalyticsEvent

object CreateFavouriteSelected : AnalyticsEvent(
    name = "create_favourite_selected",
    screenName = "settings",
)
