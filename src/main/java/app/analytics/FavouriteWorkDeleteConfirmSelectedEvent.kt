package app.analytics

import analytics.AnalyticsEvent

/**
 * Favourite edit page: deleting work address was confirmed.
 */
object FavouriteWorkDeleteConfirmSelectedEvent : AnalyticsEvent(
    dispatchTarget = "favourite_work_delete_confirm_selected",
    pageId = "favourite_edit"
)
