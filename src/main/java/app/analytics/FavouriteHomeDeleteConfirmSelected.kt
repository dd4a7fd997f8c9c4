/*
 * Singleton analytics event "favourite_home_delete_confirm_selected", attributed to screen
 * "favourite_edit" with fixed values.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteHomeDeleteConfirmSelected : AnalyticsEvent(
    name = "favourite_home_delete_confirm_selected",
    screenName = "favourite_edit",
)
