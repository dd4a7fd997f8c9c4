/*
 * Singleton event ride_tip_saved, scoped to screen ride_tip, without params.
 */
package ride.events

import analytics.AnalyticsEvent

public object RideTipSavedEvent :
  AnalyticsEvent(
      name = "ride_tip_saved",
      screenName = "ride_tip",
    )
