/*
 * Singleton event ride_rating_submit_failed, scoped to screen ride_rating, without params.
 */
package ride.events

import analytics.AnalyticsEvent

public object RideRatingSubmitFailedEvent :
  AnalyticsEvent(
      name = "ride_rating_submit_failed",
      screenName = "ride_rating",
    )
