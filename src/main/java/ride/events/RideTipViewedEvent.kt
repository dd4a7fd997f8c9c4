/*
 * Singleton event ride_tip_viewed, scoped to screen ride_tip, without params.
 */
package ride.events

import analytics.AnalyticsEvent

public object RideTipViewedEvent :
  AnalyticsEvent(
      name = "ride_tip_viewed",
      screenName = "ride_tip",
    )
