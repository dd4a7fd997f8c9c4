package app.analytics

import analytics.AnalyticsEvent

/**
 * The home favourite was picked in the address selection.
 */
object HomeFavouriteEvent : AnalyticsEvent(
    name = "address_home_favourite_selected",
    screenName = "addresses"
)
