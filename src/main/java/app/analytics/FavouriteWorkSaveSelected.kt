/*
 * Fixed analytics event "favourite_work_save_selected", reported against screen "favourite_edit"
 * as one instance.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteWorkSaveSelected : AnalyticsEvent(
    name = "favourite_work_save_selected",
    screenName = "favourite_edit",
)
