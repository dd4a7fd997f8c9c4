package ratingevents

import analytics.AnalyticsEvent

/** The rating sheet's comment/options were reset (ride_rating). */
object RatingErrorsClearedEvent : AnalyticsEvent(name = "ride_rating_errors_cleared", screenName = "ride_rating")

/** "Yes" on the store-rating prompt (app_rating). */
object RatingPositiveSelectedEvent : AnalyticsEvent(name = "app_rating_positive_selected", screenName = "app_rating")

/** The prompt left without an answer (app_rating). */
object RatingNeutralSelectedEvent : AnalyticsEvent(name = "app_rating_neutral_selected", screenName = "app_rating")

/** "No" on the store-rating prompt (app_rating). */
object RatingNegativeSelectedEvent : AnalyticsEvent(name = "app_rating_negative_selected", screenName = "app_rating")
