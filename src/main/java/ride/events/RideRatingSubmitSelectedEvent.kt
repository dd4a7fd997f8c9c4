/*
 * Singleton event ride_rating_submit_selected, scoped to screen ride_rating, without params.
 */
package ride.events

import analytics.AnalyticsEvent

public object RideRatingSubmitSelectedEvent :
  AnalyticsEvent(
      name = "ride_rating_submit_selected",
      screenName = "ride_rating",
    )
