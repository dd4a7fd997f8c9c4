/*
 * Singleton event ride_cancelled_viewed on screen search_driver; empty body.
 */
package ride.events

import analytics.AnalyticsEvent

public object SearchDriverRideCancelledViewedEvent :
  AnalyticsEvent(
      name = "ride_cancelled_viewed",
      screenName = "search_driver",
    ) {
}
