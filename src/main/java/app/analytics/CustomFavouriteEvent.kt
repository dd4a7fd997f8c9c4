package app.analytics

import analytics.AnalyticsEvent

/**
 * A custom favourite was picked in the address selection.
 */
object CustomFavouriteEvent : AnalyticsEvent(
    name = "address_custom_favourite_selected",
    screenName = "addresses"
)
