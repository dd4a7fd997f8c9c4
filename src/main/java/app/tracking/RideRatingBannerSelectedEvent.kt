package app.tracking

import analytics.AnalyticsEvent

/**
 * The banner asking to rate the last ride was tapped on the pickup sheet.
 */
object RideRatingBannerSelectedEvent : AnalyticsEvent(
    name = "ride_rating_banner_selected",
    screenName = "pickup"
)
