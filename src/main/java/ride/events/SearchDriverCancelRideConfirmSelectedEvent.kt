/*
 * Singleton event cancel_ride_confirm_selected on screen search_driver; empty body.
 */
package ride.events

import analytics.AnalyticsEvent

public object SearchDriverCancelRideConfirmSelectedEvent :
  AnalyticsEvent(
      name = "cancel_ride_confirm_selected",
      screenName = "search_driver",
    ) {
}
