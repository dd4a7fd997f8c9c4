/*
 * Singleton event ride_rating_submit_succeeded, scoped to screen ride_rating, without params.
 */
package ride.events

import analytics.AnalyticsEvent

public object RideRatingSubmitSucceededEvent :
  AnalyticsEvent(
      name = "ride_rating_submit_succeeded",
      screenName = "ride_rating",
    )
