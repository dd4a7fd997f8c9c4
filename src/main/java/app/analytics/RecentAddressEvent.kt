package app.analytics

import analytics.AnalyticsEvent

/**
 * A recent address was picked in the address selection.
 */
object RecentAddressEvent : AnalyticsEvent(
    name = "address_recent_selected",
    screenName = "addresses"
)
