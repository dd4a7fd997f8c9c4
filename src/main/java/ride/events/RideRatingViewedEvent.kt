/*
 * Singleton event ride_rating_viewed, scoped to screen ride_rating, without params.
 */
package ride.events

import analytics.AnalyticsEvent

public object RideRatingViewedEvent :
  AnalyticsEvent(
      name = "ride_rating_viewed",
      screenName = "ride_rating",
    )
