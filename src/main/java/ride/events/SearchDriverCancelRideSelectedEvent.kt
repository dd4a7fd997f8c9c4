/*
 * Singleton event cancel_ride_selected on screen search_driver; empty body.
 */
package ride.events

import analytics.AnalyticsEvent

public object SearchDriverCancelRideSelectedEvent :
  AnalyticsEvent(
      name = "cancel_ride_selected",
      screenName = "search_driver",
    ) {
}
