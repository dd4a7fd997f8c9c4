/*
 * Singleton analytics event "favourite_address_viewed", tagged with screen "favourite_address" and
 * constant fields.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteAddressViewed : AnalyticsEvent(
    name = "favourite_address_viewed",
    screenName = "favourite_address",
)
