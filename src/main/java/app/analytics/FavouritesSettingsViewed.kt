/*
 * Singleton analytics event "favourites_settings_viewed", tagged with screen "settings" and fixed
 * values.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouritesSettingsViewed : AnalyticsEvent(
    name = "favourites_settings_viewed",
    screenName = "settings",
)
