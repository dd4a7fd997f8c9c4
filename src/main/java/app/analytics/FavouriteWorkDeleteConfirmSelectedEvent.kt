/*
 * Declares a singleton analytics event named favourite_work_delete_confirm_selected for screen
 * favourite_edit.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteWorkDeleteConfirmSelectedEvent : AnalyticsEvent(
    name = "favourite_work_delete_confirm_selected",
    screenName = "favourite_edit"
)
