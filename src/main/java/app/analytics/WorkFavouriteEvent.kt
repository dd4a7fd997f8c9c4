package app.analytics

import analytics.AnalyticsEvent

/**
 * The work favourite was picked in the address selection.
 */
object WorkFavouriteEvent : AnalyticsEvent(
    name = "address_work_favourite_selected",
    screenName = "addresses"
)
