/*
 * Singleton analytics event "favourite_limit_dialog_viewed", attributed to screen "favourite_add"
 * with constant fields.
 */
package app.analytics

import analytics.AnalyticsEvent

object FavouriteLimitDialogViewed : AnalyticsEvent(
    name = "favourite_limit_dialog_viewed",
    screenName = "favourite_add",
)
