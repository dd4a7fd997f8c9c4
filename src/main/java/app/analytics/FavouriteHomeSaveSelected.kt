/*
 * Singleton analytics event "favourite_home_save_selected", tagged with screen "favourite_edit"
 * and no parameters.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteHomeSaveSelected : AnalyticsEvent(
    name = "favourite_home_save_selected",
    screenName = "favourite_edit",
)
